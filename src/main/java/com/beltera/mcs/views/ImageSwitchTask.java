/*
 * A Runnable that cycles the landing page's image switcher through its drawable list, going back
 * to the first image after the last, then posts itself on the switcher again after the delay in
 * app_landingpage_AnimationTime_value milliseconds. The loop ends once the switcher or the list is
 * null or the activity is finishing, because the task is then not reposted.
 */
package com.beltera.mcs.views;

import android.graphics.drawable.Drawable;

import com.beltera.mcs.R;

// Shows the next landing page image and schedules itself again.
class ImageSwitchTask
        implements Runnable
{
    final LandingPageActivity landingPage;

    public ImageSwitchTask(LandingPageActivity landingPage)
    {
        super();
        this.landingPage = landingPage;
    }

    @Override
    public void run()
    {
        try
        {
            if (LandingPageActivity.getImageSwitcher(landingPage) != null && LandingPageActivity.getImageDrawables(landingPage) != null && !landingPage.isFinishing())
            {
                Object img = LandingPageActivity.getImageDrawables(landingPage).get(LandingPageActivity.getImageIndex(landingPage));
                // A null entry is skipped for display, but the index still moves on.
                if (img != null)
                {
                    LandingPageActivity.getImageSwitcher(landingPage).setImageDrawable((Drawable) LandingPageActivity.getImageDrawables(landingPage).get(LandingPageActivity.getImageIndex(landingPage)));
                }

                // With three images the index goes 0, 1, 2, then back to 0. With an empty list,
                // get throws, the exception is caught and the task is not reposted.
                if (LandingPageActivity.getImageIndex(landingPage) == LandingPageActivity.getImageDrawables(landingPage).size() - 1)
                {
                    LandingPageActivity.setImageIndex(landingPage, 0);
                }
                else
                {
                    LandingPageActivity.advanceImage(landingPage);
                }

                LandingPageActivity.getImageSwitcher(landingPage).postDelayed(this, landingPage.getResources().getInteger(R.integer.app_landingpage_AnimationTime_value));
            }
        }
        catch(Exception ignored) {}
    }
}
