/*
 * Robolectric tests of MainActivity that record every MediaPlayer each launch creates, in order,
 * so they can check which sounds play, restart and get released. Buttons are checked against the
 * BUTTONS table for their labels and sounds, and the banner view must be an AdView.
 */
package arin.bup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import com.google.android.gms.ads.AdView;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Each button's id, its word and the sound that addListenerOnButton gives it.
    static final Object[][] BUTTONS = {
        {R.id.button6, "Bup", R.raw.bup}, {R.id.button8, "Aaah", R.raw.aaah},
        {R.id.button7, "Ah", R.raw.ah}, {R.id.button3, "Here we go", R.raw.herewego},
        {R.id.button5, "I'm the best", R.raw.imthebest}, {R.id.button9, "Oh woah", R.raw.owoah},
        {R.id.button10, "Yahoo", R.raw.yahoo}, {R.id.button11, "Yeah hahahaha", R.raw.yeahhahahaha},
    };
    /**
     * The create listener fills this in creation order and it is shared by all tests, so an index
     * follows the order in which players were made.
     */
    final List<MediaPlayer> players = new ArrayList<>();
    MainActivity activity;

    @Before
    public void launch() {
        // Robolectric decodes no media: each sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This is set before the activity is built, so players made during its setup are captured
        // too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensWithEightButtonsAndTheBanner() {
        for (Object[] button : BUTTONS) {
            assertEquals(button[1], ((Button) activity.findViewById((int) button[0])).getText().toString());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void eachTapPlaysItsOwnSoundWhileTheOthersPlayOn() {
        // This set grows by one id per tap. No clock time passes between taps and each sound lasts
        // a second, so every earlier sound must still be playing. For example, after the third tap
        // three ids are expected.
        Set<Object> expected = new HashSet<>();
        for (Object[] button : BUTTONS) {
            activity.findViewById((int) button[0]).performClick();
            expected.add(button[2]);
            Set<Object> playing = new HashSet<>();
            for (MediaPlayer player : players) {
                if (player.isPlaying()) playing.add(shadowOf(player).getSourceResId());
            }
            assertEquals("after a tap on " + button[1], expected, playing);
        }
    }

    @Test
    public void aSecondTapWhileASoundPlaysStartsItAgain() {
        List<Integer> seeks = new ArrayList<>();
        // Index 0 is taken to be the bup player, the first one created.
        players.get(0).setOnSeekCompleteListener(player -> seeks.add(player.getCurrentPosition()));
        activity.findViewById(R.id.button6).performClick();
        // At 400 ms into a 1000 ms sound it is still playing, so no seek has happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(List.of(), seeks);
        activity.findViewById(R.id.button6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0), seeks);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void leavingTheScreenReleasesItsSounds() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // Indices 0 to 7 belong to the activity from launch. Indices 8 to 15 are the second
        // activity's eight players, and each is expected to reach END after destroy.
        for (MediaPlayer player : players.subList(8, 16)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
