/*
 * Maps an integer animation type to the four animator resources of a fragment transaction, in
 * setCustomAnimations order: enter, exit, pop-enter, pop-exit. Callers pass one of the constants
 * below. ANIMATION_STANDARD and any unrecognised value get the card-flip set.
 */
package com.q2.app.core.utils;

import androidx.fragment.app.FragmentTransaction;

import com.q2.app.core.R;

public class FragAnimations {

    /**
     * Only the switch gives these values meaning; a new constant needs its own case or it falls to
     * the card-flip default.
     */
    public static final int ANIMATION_NONE = 0;
    public static final int ANIMATION_STANDARD = 1;
    public static final int ANIMATION_SLIDEIN_UP = 2;
    public static final int ANIMATION_SLIDEOUT_DOWN = 3;
    public static final int ANIMATION_SLIDEIN_UP_AND_OUT_DOWN = 4;
    public static final int ANIMATION_SLIDEIN_LEFT = 5;
    public static final int ANIMATION_FADEOUT = 6;


    /**
     * Call this before the transaction's add or replace steps, because custom animations only
     * apply to operations added after setCustomAnimations.
     */
    public static void setTransactionAnimation(FragmentTransaction transaction, int animationType) {

        switch (animationType) {
            // The no-op animator goes in all four slots, so neither the commit nor a back-stack
            // pop animates.
            case ANIMATION_NONE:
                transaction
                        .setCustomAnimations(
                                R.animator.no_animation,
                        R.animator.no_animation,
                        R.animator.no_animation,
                        R.animator.no_animation
                );
                break;
            // Only the incoming fragment moves, on commit and on pop; the outgoing one stays
            // still.
            case ANIMATION_SLIDEIN_UP:
                transaction
                        .setCustomAnimations(
                                R.animator.slide_up,
                                R.animator.no_animation,
                                R.animator.slide_up,
                                R.animator.no_animation
                        );
                break;
            // The mirror of slide-up: the incoming fragment appears without motion while the
            // outgoing one slides down, on commit and on pop.
            case ANIMATION_SLIDEOUT_DOWN:
                transaction
                        .setCustomAnimations(
                                R.animator.no_animation,
                                R.animator.slide_down,
                                R.animator.no_animation,
                                R.animator.slide_down
                        );
                break;
            // Combines the two cases above: up for whichever fragment enters, down for whichever
            // leaves.
            case ANIMATION_SLIDEIN_UP_AND_OUT_DOWN:
                transaction
                        .setCustomAnimations(
                                R.animator.slide_up,
                                R.animator.slide_down,
                                R.animator.slide_up,
                                R.animator.slide_down
                        );
                break;
            // Pop reuses the same pair as commit, so going back slides in from the left again
            // instead of reversing.
            case ANIMATION_SLIDEIN_LEFT:
                transaction
                        .setCustomAnimations(
                                R.animator.slide_in_left,
                                R.animator.slide_back,
                                R.animator.slide_in_left,
                                R.animator.slide_back
                        );
                break;
            case ANIMATION_FADEOUT:
                transaction
                        .setCustomAnimations(
                                R.animator.fade_in,
                                R.animator.fade_out,
                                R.animator.fade_in,
                                R.animator.fade_out
                        );
                break;

            // Falls through to default, so STANDARD and any value outside 0–6 get the card flip:
            // right-side pieces on commit, left-side pieces on pop.
            case ANIMATION_STANDARD:
                 // sets and returns to standard animation
            default:
                transaction
                        .setCustomAnimations(
                                R.animator.card_flip_right_in,
                                R.animator.card_flip_right_out,
                                R.animator.card_flip_left_in,
                                R.animator.card_flip_left_out
                        );

        }

    }
}
