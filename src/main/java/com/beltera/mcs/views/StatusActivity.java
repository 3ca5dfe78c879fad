package com.beltera.mcs.views;

/**
 * A screen that reports how a flow ended (a password reset, a change of personal details):
 * a {@link BaseActivity} whose subclasses build the status page and lead on from it.
 */
public abstract class StatusActivity extends BaseActivity {
}
