/*
 * Relays a successful delete from a comment row's delete view onto the default EventBus as a
 * TYPE_CLICK_DELETE_VIEW event. The event carries the row's soleTag, and its bundle holds the
 * row's comment entity under the key data.
 */
package com.jd.lib.comment.view.list.item;

import android.os.Bundle;
import android.view.View;

import com.weltetia.common.widget.custom.comment.CommentDeleteView;
import com.weltetia.common.widget.custom.comment.CommentEntity;
import com.weltetia.common.widget.custom.discovery.ArticleFragmentEvent;

import de.greenrobot.event.EventBus;

final class CommentDeleteListener implements CommentDeleteView.OnDeleteViewClickListener {

    final CommentListItem owner;

    CommentDeleteListener(CommentListItem item) { owner = item; }

    @Override
    public void onSuccess(CommentEntity object) {
        // The object passed to onSuccess is not used; the bundle holds owner.data, the entity
        // currently bound to the row.
        ArticleFragmentEvent fragmentEvent = new ArticleFragmentEvent("TYPE_CLICK_DELETE_VIEW").setSoleTag(owner.data.soleTag);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", owner.data);
        fragmentEvent.setBundle(bundle);
        EventBus.getDefault().post(fragmentEvent);
    }

    @Override
    public void onClick(View v) {

    }
}
