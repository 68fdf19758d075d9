/*
 * Builds one pager page from the entity kept in the fragment's arguments. A MorePhotosEntity
 * becomes a vertical list of rows, each opening its atlas through the hosting PhotosActivity's
 * navigator. Any other entity becomes an image with text. A ProductEntity also shows its title and
 * price, and a tap on the title goes through openProduct.
 */
package com.jd.lib.goodstuff.photos.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.goodstuff.R;
import com.jd.lib.goodstuff.photos.model.entity.MPhotoEntity;
import com.jd.lib.goodstuff.photos.model.entity.MorePhotosEntity;
import com.jd.lib.goodstuff.photos.model.entity.PhotosBaseEntity;
import com.jd.lib.goodstuff.photos.model.entity.ProductEntity;
import com.jd.lib.goodstuff.photos.view.activity.PhotosActivity;
import com.weltetia.common.cps.CpsUnplGenerateInteractor;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.utils.JDImageUtils;

/**
 * One page of an atlas: a photo with its text, a related product (a tap opens it), or the page of
 * more atlases (a tap opens one).
 */
public class PhotosPageFragment extends Fragment {
    /**
     * Puts the entity in the arguments under "entity", the key onCreateView reads back, so the
     * page can be rebuilt from its arguments when the framework recreates the fragment.
     */
    public static PhotosPageFragment newInstance(PhotosBaseEntity entity) {
        PhotosPageFragment fragment = new PhotosPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotosBaseEntity entity = getArguments().getParcelable("entity");
        if (entity instanceof MorePhotosEntity) {
            LinearLayout page = (LinearLayout) inflater.inflate(R.layout.photos_page_more, container, false);
            // Each row's listener captures its own final photos entry, so a tap opens that row's
            // atlas.
            for (final MPhotoEntity photos : ((MorePhotosEntity) entity).mPhotoEntities) {
                // Inflated against page for its layout params but not attached; addView attaches
                // it once the listener is set.
                View row = inflater.inflate(R.layout.photos_page_more_item, page, false);
                JDImageUtils.displayImage(photos.indexImage, (SimpleDraweeView) row.findViewById(R.id.img));
                ((TextView) row.findViewById(R.id.title)).setText(photos.title);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the fragment to be hosted by PhotosActivity.
                        PhotosActivity activity = (PhotosActivity) getActivity();
                        activity.getNavigator().openPhotos(activity, photos);
                    }
                });
                page.addView(row);
            }
            return page;
        }
        View page = inflater.inflate(R.layout.photos_page, container, false);
        JDImageUtils.displayImage(entity.img, (SimpleDraweeView) page.findViewById(R.id.img));
        ((TextView) page.findViewById(R.id.tv_text)).setText(entity.text);
        // Only the title gets the tap; the image and price do not open the product.
        if (entity instanceof ProductEntity) {
            final ProductEntity product = (ProductEntity) entity;
            ((TextView) page.findViewById(R.id.title)).setText(product.title);
            ((TextView) page.findViewById(R.id.price)).setText(product.price);
            page.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProduct(product);
                }
            });
        }
        return page;
    }

    private void openProduct(ProductEntity product) {
        // Without a skuId neither the CPS data call nor the product page runs.
        if (TextUtils.isEmpty(product.skuId)) {
            return;
        }
        // The CPS call runs before the sku is parsed, so it still happens when a non-numeric skuId
        // keeps the page from opening.
        CpsUnplGenerateInteractor.getData(product.skuId, product.unionId, product.pin, String.valueOf(product.subPosition), product.photosId);
        try {
            DeeplinkProductDetailHelper.startProductDetail(getActivity(), Long.parseLong(product.skuId), "", null);
        } catch (NumberFormatException e) {
            // A non-numeric skuId only prints the stack trace; the tap otherwise does nothing.
            e.printStackTrace();
        }
    }
}
