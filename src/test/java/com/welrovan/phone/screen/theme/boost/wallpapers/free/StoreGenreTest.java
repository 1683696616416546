/*
 * Checks Splash_Activity.getCategory against store pages served by the stub servers: a listed
 * package gives its genre, and an unlisted one gives "Other".
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class StoreGenreTest {

    @Before
    public void startServers() throws Exception {
        StubServers.start();
    }

    @Test
    public void storePageGivesTheGenreOrOther() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The stub server has a store page for com.example.radio and none for
        // com.example.unlisted.
        assertEquals("Music & Audio", splash.getCategory(Splash_Activity.GOOGLE_URL + "com.example.radio"));
        assertEquals("Other", splash.getCategory(Splash_Activity.GOOGLE_URL + "com.example.unlisted"));
    }
}
