/*
 * Builds a MainComponent from an ActivityModule, a FingerprintModule and an ApplicationComponent,
 * and build() requires all three. activity() returns an Activity created once and cached through
 * DoubleCheck and a SwitchingProvider. inject(MainActivity) fills six MainActivity fields:
 * keyguard manager, fingerprint manager, shared preferences, key store, key generator and cipher.
 * Each is fetched from the FingerprintModule at the moment of injection, with no caching in this
 * class. The module's own context is passed back to it where a system service or preferences need
 * one, and a key store is fed to the cipher.
 */
package com.q2.app.core.dagger;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;

import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.ui.MainActivity_MembersInjector;

import javax.crypto.Cipher;

import dagger.internal.Preconditions;

public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class MainComponentImpl implements MainComponent {
    /**
     * Kept so SwitchingProvider can create the Activity lazily on the first activity() call.
     */
    private final ActivityModule activityModule;

    /**
     * Source of every dependency injected into MainActivity; it is asked again on each injection.
     */
    private final FingerprintModule fingerprintModule;

    private final MainComponentImpl mainComponentImpl = this;

    private dagger.internal.Provider activityProvider;

    private MainComponentImpl(ActivityModule activityModuleParam,
        FingerprintModule fingerprintModuleParam, ApplicationComponent applicationComponentParam) {
      this.activityModule = activityModuleParam;
      this.fingerprintModule = fingerprintModuleParam;
      initialize(activityModuleParam, fingerprintModuleParam, applicationComponentParam);

    }

    public static ActivityModule getActivityModule(MainComponentImpl instance) {
      return instance.activityModule;
    }

    private KeyguardManager keyguardManager() {
      // Gets the context from the module first, then passes it back to the module; a null
      // KeyguardManager throws NullPointerException inside the factory's checkNotNullFromProvides.
      return FingerprintModule_ProvidesKeyguardManagerFactory.providesKeyguardManager(fingerprintModule, FingerprintModule_ProvidesContextFactory.providesContext(fingerprintModule));
    }

    private FingerprintManager fingerprintManager() {
      // Calls the module directly rather than through a factory null check, so a null
      // FingerprintManager, which the factory marks @Nullable, is passed on unchanged.
      return fingerprintModule.providesFingerprintManager(FingerprintModule_ProvidesContextFactory.providesContext(fingerprintModule));
    }

    private SharedPreferences sharedPreferences() {
      // Null preferences from the module are rejected with NullPointerException by the factory.
      return FingerprintModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(fingerprintModule, FingerprintModule_ProvidesContextFactory.providesContext(fingerprintModule));
    }

    private Cipher cipher() {
      // Requests its own key store from the module, separate from the call that supplies
      // mKeyStore, so whether the cipher and that field share one KeyStore depends on what
      // providesKeystore returns.
      return FingerprintModule_ProvidesCipherFactory.providesCipher(fingerprintModule, FingerprintModule_ProvidesKeystoreFactory.providesKeystore(fingerprintModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final FingerprintModule fingerprintModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.activityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Activity>(mainComponentImpl, 0));
    }

    @Override
    public Activity activity() {
      return (Activity) activityProvider.get();
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // The instance returned by injectMainActivity is dropped; the work is the field assignments
      // on the passed activity.
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fields are set in this order; if any provision throws, the fields after it stay
      // unassigned.
      MainActivity_MembersInjector.injectMKeyguardManager(instance, keyguardManager());
      MainActivity_MembersInjector.injectMFingerprintManager(instance, fingerprintManager());
      MainActivity_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
      // Each call below goes to the module again, so two inject calls receive separately requested
      // objects unless the module itself reuses them.
      MainActivity_MembersInjector.injectMKeyStore(instance, FingerprintModule_ProvidesKeystoreFactory.providesKeystore(fingerprintModule));
      MainActivity_MembersInjector.injectMKeyGenerator(instance, FingerprintModule_ProvidesKeyGeneratorFactory.providesKeyGenerator(fingerprintModule));
      MainActivity_MembersInjector.injectMCipher(instance, cipher());
      return instance;
    }

    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final MainComponentImpl mainComponentImpl;

      private final int id;

      public SwitchingProvider(MainComponentImpl mainComponentImpl, int id) {
        this.mainComponentImpl = mainComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // android.app.Activity
          // Id 0 yields the Activity built from the stored ActivityModule.
          return (T) ActivityModule_ActivityFactory.activity(MainComponentImpl.getActivityModule(mainComponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private FingerprintModule fingerprintModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null throws NullPointerException here.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder fingerprintModule(FingerprintModule fingerprintModule) {
      this.fingerprintModule = Preconditions.checkNotNull(fingerprintModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MainComponent build() {
      // Checked in this order; the first missing piece throws IllegalStateException naming its
      // class.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(fingerprintModule, FingerprintModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MainComponentImpl(activityModule, fingerprintModule, applicationComponent);
    }
  }
}
