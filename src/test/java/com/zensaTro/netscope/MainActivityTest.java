/*
 * Robolectric tests that start MainActivity with share or view intents and check what it offers to
 * open. Each run through offered expects the activity to finish at once and toast text starting
 * with "avoid", then returns the intent carried in EXTRA_INTENT of the next started activity.
 */
package com.zensaTro.netscope;

import static android.content.Intent.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  MainActivity a;

  /**
   * Returns null when no activity was started.
   */
  Intent offered(Intent i) {
    a = Robolectric.buildActivity(MainActivity.class, new Intent(i)).create().get();
    assertTrue(a.isFinishing());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("avoid"));
    Intent c = Shadows.shadowOf(a).getNextStartedActivity();
    return c == null ? null : c.getParcelableExtra(EXTRA_INTENT);
  }

  @Test public void sharedLink() {
    // The link ends at a space or a newline, so trailing words must not join the URI.
    for (String s : new String[] {"see http://a.b/c now", "http://a.b/c\n\tx"})
      assertTrue(offered(new Intent(ACTION_SEND).putExtra(EXTRA_TEXT, s))
          .filterEquals(new Intent(ACTION_VIEW, Uri.parse("http://a.b/c"))));
  }

  @Test public void sharedTextWithoutLink() {
    assertNull(offered(new Intent(ACTION_SEND).putExtra(EXTRA_TEXT, "no link")));
    assertTrue(ShadowToast.showedToast(a.getString(R.string.error)));
  }

  @Test public void viewedLink() {
    Intent v = new Intent(ACTION_VIEW, Uri.parse("https://a.b")), it = offered(v);
    assertTrue(it.filterEquals(v));
    // The offered intent is marked with RECURS "1", so passing it back in starts nothing.
    assertEquals("1", it.getStringExtra("RECURS"));
    assertNull(offered(it));
  }
}
