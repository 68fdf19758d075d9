/*
 * Hands the activity's storeState to the requester's store call, reading the field when run()
 * fires rather than when the callback was built.
 */
package com.jd.lib.goodstuff.photos.view.activity;

/**
 * Run once signed in: stores the atlas, or cancels the store.
 */
final class LoginCallback implements Runnable {
    private final PhotosActivity owner;

    LoginCallback(PhotosActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PhotosActivity.getInventoryRequester(owner).store(owner.storeState);
    }
}
