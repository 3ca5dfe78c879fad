/*
 * Runs a looping, one-after-another fade-in of a row of dot views on Android. The constructor
 * stores the list and a Context. startAnimation loads one fade_in_card_dot animation per dot and
 * links them so the end callback of each one starts the next, through list positions 0 to 15 in
 * order. The sixteenth callback hides every view through resetVisibility and calls startAnimation
 * again, so the cycle repeats until stopAnimation detaches the listeners of the current sixteen
 * animations and clears the views. The shared state is the list plus the sixteen animation fields,
 * and each call to startAnimation replaces those fields.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.beltera.mcs.R;

import java.util.List;

public class DcsCardDotAnimationUtils {
    /**
     * Views in animation order. Only positions 0 to 15 are animated, but resetVisibility and
     * stopAnimation touch every entry. The caller's list is kept by reference, so any change the
     * caller makes to it shows up here.
     */
    List<View> dotViews;
    /**
     * Used only to load the fade animation resource in startAnimation.
     */
    Context context;

    /**
     * One animation per dot, numbered from 1 while views are indexed from 0, so dotNAnimation runs
     * on dotViews.get(N-1). These fields stay null until startAnimation first runs, so
     * stopAnimation needs a prior start.
     */
    Animation dot1Animation,dot2Animation,dot3Animation,dot4Animation,dot5Animation,dot6Animation,dot7Animation,dot8Animation,dot9Animation,dot10Animation,dot11Animation,dot12Animation,dot13Animation,dot14Animation,dot15Animation,dot16Animation;


    /**
     * Stores both arguments as given. Nothing is loaded or started until startAnimation is called.
     */
    public DcsCardDotAnimationUtils(List<View> dotViews, Context context) {
        this.dotViews = dotViews;
        this.context = context;
    }

    /**
     * Sets every view in the list to state, which is a View visibility constant such as
     * View.VISIBLE or View.INVISIBLE. An exception in the loop, for example from a null list or a
     * null entry, is caught and dropped. Views before the failing one keep the new state and the
     * rest keep their old one.
     */
    public void resetVisibility(int state){
        try{
            for(View v: dotViews){
                v.setVisibility(state);
            }
        }catch(Exception ex){

        }
    }

    // Fades the dots in one after another; when the last one ends, all dots are hidden and the cycle restarts.
    public void startAnimation(){

        // Sixteen separate instances are loaded from the same resource because each carries its
        // own listener that names the next dot, and one shared instance could hold only one
        // listener. Reloading on every pass also replaces the objects from the previous pass.
        dot1Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot2Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot3Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot4Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot5Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot6Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot7Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot8Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot9Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot10Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot11Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot12Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot13Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot14Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot15Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);
        dot16Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_card_dot);

        // Dot 0 starts the chain. This get is outside any try, so an empty list throws
        // IndexOutOfBoundsException straight to the caller.
        dotViews.get(0).startAnimation(dot1Animation);
        dot1Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try{
                    // Sets the dot to VISIBLE before clearing its animation so it stays shown once
                    // the fade is removed, then hands off to dot 1. With fewer than two views the
                    // get throws, and the catch ends the chain here without an error.
                    dotViews.get(0).setVisibility(View.VISIBLE);
                    dotViews.get(0).clearAnimation();
                    dotViews.get(1).startAnimation(dot2Animation);
                }catch(Exception ex){

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot2Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The same step repeats for each middle dot: keep dot k shown, clear its
                // animation, start dot k+1. These callbacks have no try, so a list shorter than
                // the index being reached throws from inside the animation callback. For example,
                // a list of four views fails at get(4) in the callback of dot4Animation.
                dotViews.get(1).setVisibility(View.VISIBLE);
                dotViews.get(1).clearAnimation();
                dotViews.get(2).startAnimation(dot3Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot3Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(2).setVisibility(View.VISIBLE);
                dotViews.get(2).clearAnimation();
                dotViews.get(3).startAnimation(dot4Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot4Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(3).setVisibility(View.VISIBLE);
                dotViews.get(3).clearAnimation();
                dotViews.get(4).startAnimation(dot5Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot5Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(4).setVisibility(View.VISIBLE);
                dotViews.get(4).clearAnimation();
                dotViews.get(5).startAnimation(dot6Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot6Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(5).setVisibility(View.VISIBLE);
                dotViews.get(5).clearAnimation();
                dotViews.get(6).startAnimation(dot7Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot7Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(6).setVisibility(View.VISIBLE);
                dotViews.get(6).clearAnimation();
                dotViews.get(7).startAnimation(dot8Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot8Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try{
                    dotViews.get(7).setVisibility(View.VISIBLE);
                    dotViews.get(7).clearAnimation();
                    // Wrapped in a try like the first callback. A list of exactly eight views
                    // therefore fades dots 0 to 7 and then stops quietly when get(8) throws.
                    dotViews.get(8).startAnimation(dot9Animation);

                }catch(Exception e){

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        dot9Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(8).setVisibility(View.VISIBLE);
                dotViews.get(8).clearAnimation();
                dotViews.get(9).startAnimation(dot10Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot10Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(9).setVisibility(View.VISIBLE);
                dotViews.get(9).clearAnimation();
                dotViews.get(10).startAnimation(dot11Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot11Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(10).setVisibility(View.VISIBLE);
                dotViews.get(10).clearAnimation();
                dotViews.get(11).startAnimation(dot12Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot12Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(11).setVisibility(View.VISIBLE);
                dotViews.get(11).clearAnimation();
                dotViews.get(12).startAnimation(dot13Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot13Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(12).setVisibility(View.VISIBLE);
                dotViews.get(12).clearAnimation();
                dotViews.get(13).startAnimation(dot14Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot14Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(13).setVisibility(View.VISIBLE);
                dotViews.get(13).clearAnimation();
                dotViews.get(14).startAnimation(dot15Animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot15Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotViews.get(14).setVisibility(View.VISIBLE);
                dotViews.get(14).clearAnimation();
                dotViews.get(15).startAnimation(dot16Animation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dot16Animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dot 15 is shown like the others, so at this point all sixteen dots are briefly
                // visible together, just before the reset below.
                dotViews.get(15).setVisibility(View.VISIBLE);
                dotViews.get(15).clearAnimation();
                // Last dot done: hide all dots and run the sequence again.
                resetVisibility(View.INVISIBLE);
                // Loads sixteen fresh animations and reassigns every field, so a later
                // stopAnimation acts on this new set and not on the finished one. Worked pass with
                // 20 views: positions 0 to 15 fade in one at a time, then all 20 are set
                // INVISIBLE, and position 0 fades again. Positions 16 to 19 never fade in, but
                // they are hidden at the end of every pass.
                startAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Removes the listeners of the current sixteen animations before clearing the views, so no end
     * callback can move the chain on to the next dot or restart the pass. This needs a prior
     * startAnimation, because the fields are null until then.
     */
    public void stopAnimation(){
        dot1Animation.setAnimationListener(null);
        dot2Animation.setAnimationListener(null);
        dot3Animation.setAnimationListener(null);
        dot4Animation.setAnimationListener(null);
        dot5Animation.setAnimationListener(null);
        dot6Animation.setAnimationListener(null);
        dot7Animation.setAnimationListener(null);
        dot8Animation.setAnimationListener(null);
        dot9Animation.setAnimationListener(null);
        dot10Animation.setAnimationListener(null);
        dot11Animation.setAnimationListener(null);
        dot12Animation.setAnimationListener(null);
        dot13Animation.setAnimationListener(null);
        dot14Animation.setAnimationListener(null);
        dot15Animation.setAnimationListener(null);
        dot16Animation.setAnimationListener(null);


        // Clears every view in the list, including any past position 15. Visibility is left
        // unchanged, so dots that had already faded in stay VISIBLE until the caller calls
        // resetVisibility.
        for(View v:dotViews){
            v.clearAnimation();
        }
    }
}
