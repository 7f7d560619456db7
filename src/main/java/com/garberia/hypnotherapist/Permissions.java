package com.garberia.hypnotherapist;

public final class Permissions {

    public static final class JPushPermission {

        /**
         * Custom permission name scoped to this app's package.
         */
        public static final String MESSAGE = "com.garberia.hypnotherapist.permission.JPUSH_MESSAGE";

    }

}
