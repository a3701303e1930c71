package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web screen opened with a signed URL loads that URL in its WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Test
    public void loadsTheUrlItWasCreatedWith() {
        String url = "https://example.org/app?uid=u1&hash=abc";
        FeedHost host = Robolectric.buildActivity(FeedHost.class).setup().get();
        WebFragment fragment = WebFragment.newInstance("Site", url);
        host.showFragment(fragment, url);
        assertEquals(url, shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }
}
