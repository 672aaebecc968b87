/*
 * Robolectric tests of the first screens. The splash waits about seven seconds before opening the
 * main menu and ignores back meanwhile, and the main menu's button opens the choose-picture
 * screen.
 */
package com.QUARIZO.men.face.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.QUARIZO.men.face.changer.makeupappFAG.ChoosePicalghani;
import com.QUARIZO.men.face.changer.makeupappFAG.MainMenualghani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start command: Robolectric launches SplashAct, which goes on into the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainMenuAfterSevenSecondsAndIgnoresBack() {
        SplashAct splash = Robolectric.setupActivity(SplashAct.class);
        splash.onBackPressed();
        // Back has been pressed and 6.9 s of main-looper time have passed. The splash must still
        // be open and must not have started anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 200 ms more passes the 7 s mark, so the main menu has been started and the splash is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainMenualghani.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuOpensChoosePicture() {
        MainMenualghani menu = Robolectric.setupActivity(MainMenualghani.class);
        // performClick runs the button's listener directly. The started Intent is read from the
        // shadow and is not launched.
        menu.findViewById(R.id.btnChoosePhoto).performClick();
        assertEquals(ChoosePicalghani.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
