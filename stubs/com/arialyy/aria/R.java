// Stands in for Aria's resource class com.arialyy.aria.R (the served me.laoyuyu.aria AAR ships an empty R.txt, so none is generated).
package com.arialyy.aria;

/** Aria's ids as merged into the app: each equals the app's id of the same name. */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int content = com.quatalio.agentport.R.id.content;
    }
}
