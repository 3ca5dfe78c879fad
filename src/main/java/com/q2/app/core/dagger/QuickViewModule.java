/*
 * Supplies quick-view dependencies through static methods that build new objects on each call. One
 * returns a SecureStorage as the LocalStorage, and the other returns a QuickViewRepositoryImpl
 * built from storage, registration and context.
 */
package com.q2.app.core.dagger;

import android.content.Context;

import com.q2.app.core.quick_view.domain.QuickViewRepositoryImpl;
import com.q2.app.core.quick_view.use_cases.QuickViewContract;
import com.q2.app.core.quick_view.use_cases.QuickViewRegistration;
import com.q2.app.core.utils.SecureStorage;
import com.q2.app.core.utils.use_cases.LocalStorage;

public class QuickViewModule {

    /**
     * No state is kept, so two calls return two distinct storage objects.
     */
    public static LocalStorage provideLocalStorage(Context context) {
        return new SecureStorage(context);
    }

    public static QuickViewContract.Repository provideRepository(LocalStorage localStorage, QuickViewRegistration quickViewRegistration, Context context) {
        return new QuickViewRepositoryImpl(localStorage, quickViewRegistration, context);
    }
}
