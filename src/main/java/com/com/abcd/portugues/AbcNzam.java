/*
 * Drives the alphabet song screen. onCreate starts the PlayAbcSound service and, after 4000 ms,
 * begins a chain of steps on one Handler. Each step sets one ImageView to img[count], advances the
 * shared count, starts an animation and posts the next step, so count and the handler queue are
 * all the state carried between steps. move4 resets count to 0 and hands over to the move5 to
 * move8 loop, whose move8 ends the song by stopping the service and enabling img9. againPlay
 * resets count, restarts the service and runs move1 again, while home, onBackPressed and onDestroy
 * each stop the service.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sings the alphabet song by putting the entries of img onto the ImageViews one step at a time
 * through a chain of Handler callbacks. Pass one cycles move1, move2, move3 and move4 and
 * uses all 39 entries. Pass two cycles move5 to move8 with a top-to-bottom animation and stops
 * after index 26.
 */
public class AbcNzam extends Activity {
    /**
     * Holds the most recent click player from buttonSounds; each player releases itself on
     * completion, so this field can point at one already released.
     */
    MediaPlayer mp;
    /**
     * Next index into img, shared by all eight step methods. Each step reads img[count] and then
     * increments it, so move1 and move5 see multiples of four and move4 and move8 see 3, 7, 11 and
     * so on.
     */
    int count=0;
    /**
     * Created during field initialisation on the main thread, so every posted step runs on the UI
     * thread and may touch the views.
     */
    Handler handler = new Handler();
    int global=1;
    ImageView image;
    /**
     * move4 draws into img4 and move5 to move8 draw into img5 to img8; img9 is bound to
     * imageView11 and is the control enabled at the end of the song.
     */
    ImageView img4,img5,img6,img7,img8,img9;
    /**
     * move3 draws into img2 and move2 into img3, so the step order does not follow the field
     * numbers.
     */
    ImageView img2;
    ImageView img3;
    /**
     * Reassigned on every step with a freshly loaded Animation, so each view starts its own
     * instance.
     */
    Animation animation1;
    InterstitialAd mInterstitialAd;
    public static Tracker tracker;
    public static GoogleAnalytics analytics;
    /**
     * Order matters. The step methods compare count against fixed positions (10 to 13, 18, 25, 31,
     * 39) to choose shorter or longer pauses and to end each pass. Adding or removing an entry
     * shifts those positions. Pass one also needs the length to be exactly 39, so that move4 meets
     * count==img.length before any img[count] read past the end.
     */
    int[] img = new int[] {R.drawable.abubles,
                            R.drawable.bbubles,
                            R.drawable.cbubles,
                            R.drawable.dbubles,
                            R.drawable.ebubles,
                            R.drawable.fbubles,
                            R.drawable.gbubles,
                            R.drawable.hbubles,
                            R.drawable.iknow,
                            R.drawable.jbubles,
                            R.drawable.kbubles,
                            R.drawable.lbubles,
                            R.drawable.mbubles,
                            R.drawable.nbubles,
                            R.drawable.obubles,
                            R.drawable.pbubles,
                            R.drawable.qbubles,
                            R.drawable.rbubles,
                            R.drawable.sbubles,
                            R.drawable.tbubles,
                            R.drawable.ububles,
                            R.drawable.ttbubles,
                            R.drawable.wbubles,
                            R.drawable.xbubles,
                            R.drawable.ybubles,
                            R.drawable.andd,
                            R.drawable.zbubles,
                            R.drawable.now,
                            R.drawable.iknow,
                            R.drawable.know,
                            R.drawable.my,
                            R.drawable.abc,
                            R.drawable.next,
                            R.drawable.ttime,
                            R.drawable.wont,
                            R.drawable.you,
                            R.drawable.sing,
                            R.drawable.with,
                            R.drawable.me
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_abcsong);

        // The images are timed only by the delays posted in this class; nothing shown here
        // receives any signal from the service.
        Intent i=new Intent(this,PlayAbcSound.class);
        startService(i);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("");
        // Starts loading at once so home or onBackPressed can show the ad when isLoaded is true;
        // onAdClosed loads the next one.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        image = findViewById(R.id.imageView);
        img2=findViewById(R.id.imageView2);
        img3=findViewById(R.id.imageView3);
        img4 = findViewById(R.id.imageView4);
        img5 = findViewById(R.id.imageView5);
        img6 = findViewById(R.id.imageView6);
        img7 = findViewById(R.id.imageView7);
        img8 = findViewById(R.id.imageView8);
        img9 = findViewById(R.id.imageView11);
        // The replay control starts disabled, as againPlay leaves it, until move8's closing callback
        // enables it; a layout's android:enabled does not reach an ImageView.
        img9.setEnabled(false);
        // First step runs after 4000 ms, and from then on each step posts the next one itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                move1();
            }
        },4000);
        analytics = GoogleAnalytics.getInstance(this);
        // Hits are batched and dispatched every 1800 seconds rather than one by one.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("AbcNzam");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }
    /**
     * Starts an asynchronous load into the single interstitial; the outcome is only checked later
     * through isLoaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Pass-one step that draws into image, entered with count 0, 4, 8 up to 36. With count 12 the
     * pause before move2 is 200 ms, otherwise 400 ms.
     */
    public void move1()
    {
        if( count==12){
            image.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            image.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move2();
                }
            }, 200);
        }else {
            image.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            image.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move2();
                }
            }, 400);
        }
    }


    /**
     * Draws the entry after move1's into img3, entered with count 1, 5, 9 up to 37; after entry 13
     * it waits 200 ms instead of 400 before move3.
     */
    public void move2(){
        if( count==13  ) {

            img3.setImageResource(img[count++]);
            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img3.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move3();
                }
            }, 200);
        }else {
            img3.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img3.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move3();
                }
            }, 400);
        }
    }

    /**
     * Draws into img2, entered with count 2, 6, 10 up to 38. After entry 18 it waits 700 ms, after
     * entry 10 it waits 200 ms, otherwise 400 ms. Entry 38 is the last image of pass one, so move4
     * then meets count 39.
     */
    public void move3(){
        if( count==18  ) {
            img2.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img2.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move4();
                }
            }, 700);
        }else if(count==10){
            img2.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img2.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move4();
                }
            }, 200);
        }
        else{
            img2.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img2.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move4();
                }
            }, 400);
        }
    }
    /**
     * Fourth step, entered with count 3, 7, 11, up to 39. After the image at 31 the pause is 1000
     * ms, and after 11 it is 200 ms. The count==img.length test must stay ahead of any img[count]
     * read, because img.length is one past the last index.
     */
    public void move4(){
        if(count==31){
            img4.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img4.startAnimation(animation1);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    global++;
                    move1();
                }
            }, 1000);
        }else if(count==11){
            img4.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img4.startAnimation(animation1);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    global++;
                    move1();
                }
            }, 200);
        }
        else if(count==img.length){
            // First verse finished; restart with the second row of images
            count=0;
            // No image is drawn in this branch; the 400 ms delay is the only gap between the two
            // passes.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    move5();
                }
            }, 400);
        }

        else{
            img4.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.move);
            img4.startAnimation(animation1);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    global++;
                    move1();

                }
            }, 400);
        }
    }


    /**
     * Pass-two counterpart of move1, drawing into img5 with the movetoptobottom animation. Entered
     * with count 0, 4, 8 up to 24, and after entry 12 it waits 200 ms before move6.
     */
    public void move5(){

        if( count==12  ) {

            img5.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.movetoptobottom);
            img5.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move6();

                }
            }, 200);
        }else {
            img5.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.movetoptobottom);
            img5.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move6();
                }
            }, 400);
        }
    }

    /**
     * Draws into img6, entered with count 1, 5, 9 up to 25; entry 13 gets the 200 ms pause before
     * move7.
     */
    public void move6(){
        if( count==13  ) {
            img6.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img6.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move7();
                }
            }, 200);
        }else {
            img6.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img6.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move7();
                }
            }, 400);
        }
    }

    /**
     * Draws into img7, entered with count 2, 6, 10 up to 26, with the same pauses as move3: 700 ms
     * after entry 18 and 200 ms after entry 10. Entry 26 is the last image pass two shows.
     */
    public void move7(){
        if( count==18  ) {
            img7.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img7.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move8();
                }
            }, 700);
        }else if(count==10){
            img7.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img7.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move8();
                }
            }, 200);
        }
        else{
            img7.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img7.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    move8();
                }
            }, 400);
        }
    }

    /**
     * Ends each pass-two round in img8 and loops back to move5. It only sees count 3, 7, 11 and so
     * on, so count>=25 is first met at 27, after move7 has drawn entry 26. That branch draws
     * nothing and leaves count at 27, so the chain stops until againPlay sets count back to 0.
     */
    public void move8(){
        if(count==11){
            img8.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img8.startAnimation(animation1);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    global=global+1;

                    move5();
                }
            }, 200);
        }else if(count>=25){
            // Song finished: re-enable the replay button
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Runs 7000 ms after the last step, so the service stop and the new abcbutton
                    // image both wait for that delay.
                    Intent i=new Intent(AbcNzam.this,PlayAbcSound.class);
                    stopService(i);
                    img9.setImageResource(R.drawable.abcbutton);
                    img9.setEnabled(true);
                }
            }, 7000);
        }
        else{
            img8.setImageResource(img[count++]);

            animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.movetoptobottom);
            img8.startAnimation(animation1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    global=global+1;
                    move5();
                }
            }, 400);
        }
    }
    /**
     * Creates a fresh MediaPlayer for the click sound on each call and releases it in the
     * completion listener, so quick repeated clicks each get their own player.
     */
    public void buttonSounds(int src){
        mp=MediaPlayer.create(this, R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
    /**
     * Shows the interstitial only if one has finished loading, then finishes the activity. finish
     * does not end this method, so the click sound and the service stop below still run.
     */
    public void home(View v){
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }

        finish();
        buttonSounds(R.raw.multimedia_button_click);
        Intent i=new Intent(this,PlayAbcSound.class);
        stopService(i);
    }
    /**
     * Resets count to 0 and restarts the song service, then runs move1 after the same 4000 ms
     * delay as onCreate.
     */
    public void againPlay(View v){
        count=0;
        Intent i=new Intent(this,PlayAbcSound.class);
        stopService(i);
        Intent j=new Intent(this,PlayAbcSound.class);
        startService(j);
        img9.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                move1();
            }
        },4000);
    }
    /**
     * Leaves the song service and the posted steps running while the screen is hidden; only
     * onDestroy clears them.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the song steps still posted, so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        Intent i=new Intent(this,PlayAbcSound.class);
        stopService(i);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the service stop and the interstitial
        // check still run after it.
        super.onBackPressed();
        Intent i=new Intent(this,PlayAbcSound.class);
        stopService(i);
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }

        finish();

    }

}
