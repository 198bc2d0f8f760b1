package com.dorviren.tikindia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorviren.tikindia.Activity.ThankyouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void thankYouCloseEndsTheTask() {
        ThankyouActivity activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
