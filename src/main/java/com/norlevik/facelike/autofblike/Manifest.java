package com.norlevik.facelike.autofblike;

public final class Manifest {
    public static final class permission {
        /**
         * Full permission name; its prefix is this app's package name.
         */
        public static final String C2D_MESSAGE = "com.norlevik.facelike.autofblike.permission.C2D_MESSAGE";
    }
}
