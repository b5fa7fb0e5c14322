/*
 * Checks the generated binding for the widget layout: inflate fills the root and its views, and
 * bind on a tree that lacks a required view throws a NullPointerException naming the id.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MasjidappWidgetBindingTest {

  private MasjidappWidgetBinding inflate() {
    return MasjidappWidgetBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void inflateBindsEveryViewOfTheLayout() {
    MasjidappWidgetBinding binding = inflate();
    assertNotNull(binding.getRoot());
    assertNotNull(binding.ishaPrayerIqamah);
    assertNotNull(binding.appwidgetDonationProgress);
    assertEquals(binding.viewServerError, binding.appwidgetErrorText.getParent());
  }

  @Test
  public void bindNamesTheMissingView() {
    MasjidappWidgetBinding binding = inflate();
    ((ViewGroup) binding.viewPrayers).removeView(binding.widgetNextPrayerLayout);
    // With the next prayer layout removed, its child appwidget_arabesque is gone too; the message
    // names arabesque, the first missing id that bind looks up.
    NullPointerException e = assertThrows(NullPointerException.class, () -> MasjidappWidgetBinding.bind(binding.getRoot()));
    assertEquals("Missing required view with ID: com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b:id/appwidget_arabesque", e.getMessage());
  }
}
