/*
 * Plays one of eight short sound clips when its matching button is tapped, and shows a banner ad.
 * onCreate prepares one MediaPlayer per clip, wires each button to its player, then loads the ad,
 * and onDestroy releases all eight players. Each player is created once and reused for every tap
 * of its button.
 */
package arin.bup;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * These are assigned in addListenerOnButton; the layout ids are not in the same order as the
     * field names, so check the mapping when changing the layout.
     */
    Button bupButton, aaahButton, ahButton, herewegoButton, imthebestButton, ohwoahButton, yahooButton, yeahhahahahaButton;
    private AdView mAdView;

    /**
     * Each player lives from onCreate until onDestroy and is shared by its button's click handler.
     */
    private MediaPlayer bupplayer, aaahplayer, ahplayer, herewegoplayer, imthebestplayer, ohwoahplayer, yahooplayer, yeahhahahahaplayer;
    AsyncTask<Void, Void, Void> asyncTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MediaPlayer.create returns a player that is already prepared, so the click handlers can
        // call start() directly without calling prepare().
        bupplayer = MediaPlayer.create(this, R.raw.bup);
        aaahplayer = MediaPlayer.create(this, R.raw.aaah);
        ahplayer = MediaPlayer.create(this, R.raw.ah);
        herewegoplayer = MediaPlayer.create(this, R.raw.herewego);
        imthebestplayer = MediaPlayer.create(this, R.raw.imthebest);
        ohwoahplayer = MediaPlayer.create(this, R.raw.owoah);
        yahooplayer = MediaPlayer.create(this, R.raw.yahoo);
        yeahhahahahaplayer = MediaPlayer.create(this, R.raw.yeahhahahaha);
        addListenerOnButton();
        // The ads SDK is initialized before the banner makes its first load request below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    protected void onDestroy() {
        // Releases every player before the activity goes away, freeing its decoder resources. A
        // released player cannot be started again, so this must stay in onDestroy and not in an
        // earlier lifecycle step.
        for (MediaPlayer player : new MediaPlayer[]{bupplayer, aaahplayer, ahplayer, herewegoplayer, imthebestplayer, ohwoahplayer, yahooplayer, yeahhahahahaplayer}) {
            player.release();
        }
        super.onDestroy();
    }
    /**
     * Looks up the eight buttons and gives each one a handler that restarts its own player.
     */
    public void addListenerOnButton() {
        bupButton = findViewById(R.id.button6);
        aaahButton = findViewById(R.id.button8);
        ahButton = findViewById(R.id.button7);
        herewegoButton = findViewById(R.id.button3);
        imthebestButton = findViewById(R.id.button5);
        ohwoahButton = findViewById(R.id.button9);
        yahooButton = findViewById(R.id.button10);
        yeahhahahahaButton = findViewById(R.id.button11);

        bupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the clip is still playing, a repeat tap rewinds to position 0 so the clip
                // restarts rather than being ignored. After playback completes, start() already
                // replays from the beginning, so no seek is needed in that case.
                if (bupplayer.isPlaying()){
                    bupplayer.seekTo(0);
                }
                bupplayer.start();
            }
        });
        aaahButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restart-on-tap rule as the first handler, applied to this button's player.
                if (aaahplayer.isPlaying()){
                    aaahplayer.seekTo(0);
                }
                aaahplayer.start();
            }
        });
        ahButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ahplayer.isPlaying()){
                    ahplayer.seekTo(0);
                }
                ahplayer.start();
            }
        });
        herewegoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (herewegoplayer.isPlaying()){
                    herewegoplayer.seekTo(0);
                }
                herewegoplayer.start();
            }
        });
        imthebestButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imthebestplayer.isPlaying()){
                    imthebestplayer.seekTo(0);
                }
                imthebestplayer.start();
            }
        });
        ohwoahButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ohwoahplayer.isPlaying()){
                    ohwoahplayer.seekTo(0);
                }
                ohwoahplayer.start();
            }
        });
        yahooButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yahooplayer.isPlaying()){
                    yahooplayer.seekTo(0);
                }
                yahooplayer.start();
            }
        });
        // The last handler follows the same pattern: rewind if playing, then start.
        yeahhahahahaButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yeahhahahahaplayer.isPlaying()){
                    yeahhahahahaplayer.seekTo(0);
                }
                yeahhahahahaplayer.start();
            }
        });


    }
}
