package com.PelveVan.kisah_wali_songo_lengkap;

import org.robolectric.RuntimeEnvironment;

/**
 * What the host does before the app's screens run.
 */
public final class Screens {

    private Screens() {
    }

    /** Robolectric makes a provider only when it is first resolved; Picasso needs its own made. */
    public static void resolvePicasso() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.PelveVan.kisah_wali_songo_lengkap.com.squareup.picasso").close();
    }
}
