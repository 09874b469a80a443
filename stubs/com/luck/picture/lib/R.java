// Stands in for PictureSelector's resource class com.luck.picture.lib.R (PictureSelector 2.2.x, JitPack only, not served); its ids are declared in res/values/uilibs_b.xml.
package com.luck.picture.lib;

/** PictureSelector's ids as merged into the app: each equals the app's id of the same name. */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int recyclerView = com.quatalio.agentport.R.id.recyclerView;
        public static final int loading = com.quatalio.agentport.R.id.loading;
    }
}
