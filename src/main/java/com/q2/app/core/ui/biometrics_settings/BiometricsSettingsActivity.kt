/*
 * Shows a single switch that mirrors and changes biometric login enrollment through a
 * BiometricLoginModule taken from MobModuleStore, and paints every view from Theme colors.
 * onCreate inflates the binding, reads the required sdkUtils extra, looks up the module, sets up
 * the toolbar, starts a coroutine that loads the enrollment state and attaches the switch
 * listener, then applies theming. When a toggle fails, the state is read again: a different-user
 * state opens a confirmation dialog, and a system-enrollment state opens
 * SystemBiometricsEnrollmentDialog. Confirming that dialog launches the system enrollment screen
 * through activityResultLauncher, and any non-canceled return checks the switch.
 */
package com.q2.app.core.ui.biometrics_settings

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope

import com.q2.app.core.databinding.ActivityBiometricsSettingsBinding
import com.q2.app.core.modules.MobModuleStore
import com.q2.app.core.modules.ModuleTypes
import com.q2.module_interfaces.BiometricsState
import com.q2.module_interfaces.BiometricLoginModule
import com.q2.q2_ui_components.biometrics.SystemBiometricsEnrollmentDialog
import com.q2.q2_ui_components.theme.Theme
import com.q2.sdk_interfaces.SdkUtils

import kotlinx.coroutines.launch
import timber.log.Timber

class BiometricsSettingsActivity : AppCompatActivity() {
    private var _binding: ActivityBiometricsSettingsBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding, so no view access may
     * happen earlier.
     */
    private val binding get() = _binding!!
    private var sdkUtils: SdkUtils? = null
    private var authModule: BiometricLoginModule? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_CANCELED) return@registerForActivityResult
            // Changing isChecked here fires the checked-change listener if the switch was off, so
            // the module receives toggleBiometricsPreference(true) again.
            binding.biometricsSwitch.isChecked = true
            Timber.d("activityResultLauncher %s", result.resultCode)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityBiometricsSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! makes a missing "sdkUtils" extra throw and end creation.
        sdkUtils = intent.getParcelableExtra("sdkUtils")!!
        authModule =
            MobModuleStore.getInstance().getModuleByType(
                BiometricLoginModule::class.java,
                ModuleTypes.AUTH_INBOUND_SSO,
            )

        setupToolbar()

        // getBiometricsEnrollmentState is suspending, so the switch setup runs in a coroutine tied
        // to this activity's lifecycle.
        lifecycleScope.launch { initBiometricsToggleSwitch() }

        themeLayout()
    }

    private suspend fun initBiometricsToggleSwitch() {
        // If no module is found, the switch keeps its layout defaults and gets no listener.
        authModule?.let {
            when (it.getBiometricsEnrollmentState()) {
                BiometricsState.ON -> binding.biometricsSwitch.isChecked = true
                BiometricsState.OFF -> binding.biometricsSwitch.isChecked = false
                // N_A only disables the switch and leaves its checked value as the layout set it.
                BiometricsState.N_A -> binding.biometricsSwitch.isEnabled = false
                BiometricsState.DIFFERENT_USER_ENABLED -> binding.biometricsSwitch.isChecked = false
                BiometricsState.SYSTEM_ENROLLMENT_NEEDED -> binding.biometricsSwitch.isChecked = false
            }

            // The listener is attached after the initial state is applied, so the assignments
            // above do not call toggleBiometricsPreference.
            binding.biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
                lifecycleScope.launch {
                    val jsResult = it.toggleBiometricsPreference(isChecked)

                    if (!jsResult) {
                        // If the user had just turned the switch on, this change fires the
                        // listener again, which calls toggleBiometricsPreference(false) in a new
                        // coroutine.
                        binding.biometricsSwitch.isChecked = false
                        // The state is queried again for each case
                        if (it.getBiometricsEnrollmentState() == BiometricsState.DIFFERENT_USER_ENABLED) {
                            showDialog()
                        } else if (it.getBiometricsEnrollmentState() == BiometricsState.SYSTEM_ENROLLMENT_NEEDED) {
                            showSystemEnrollmentDialog()
                        }
                    } else {
                        // The switch already holds this value, so the assignment changes nothing
                        // and does not fire the listener again.
                        binding.biometricsSwitch.isChecked = isChecked
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.settingsToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_enrollment_header_biometrics)
        }
    }

    private fun showDialog() {
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_different_user_alert_title))
                .setMessage(getString(com.q2.q2_ui_components.R.string._t_mob_modules_inboundsso_different_user_alert_message))
                .setNeutralButton(getString(com.q2.q2_ui_components.R.string._t_ok)) { _, _ ->
                    lifecycleScope.launch {
                        // The switch ends up showing whatever enableBiometricsForCurrentUser
                        // returns.
                        val isEnabled = authModule?.enableBiometricsForCurrentUser()
                        binding.biometricsSwitch.isChecked = isEnabled!!
                    }
                }
                .create()

        // Dialog buttons exist only once the dialog is shown, so the neutral button is colored in
        // the show listener.
        alertDialog.setOnShowListener {
            val colors = Theme.getThemeColors(this)
            val confBtnColor = Color.parseColor(colors.submitButtonColor)
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(confBtnColor)
        }

        alertDialog.show()
    }

    private fun showSystemEnrollmentDialog() {
        SystemBiometricsEnrollmentDialog.newInstance()
            .show(
                supportFragmentManager,
                "SystemBiometricsEnrollment",
            )
        // The request key must match the one the enrollment dialog posts its result under.
        // Registering again with the same key replaces the earlier listener, and results are
        // delivered only while this activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "com.q2.q2_utils.biometrics.system_enrollment_dialog",
            this,
        ) { _, result ->
            handleSystemBiometricsFragResult(
                result.getBoolean(
                    "com.q2.q2_utils.biometrics.is_positive_btn_click",
                ),
            )
        }
    }

    /**
     * A negative choice does nothing, so the switch stays off after the failed toggle.
     */
    private fun handleSystemBiometricsFragResult(isNavigateToSettings: Boolean) {
        if (isNavigateToSettings) {
            activityResultLauncher.launch(SystemBiometricsEnrollmentDialog.getBiometricEnrollIntent())
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for any theme value that is not a valid
     * color string.
     */
    private fun themeLayout() {
        val themeColors = Theme.getThemeColors(this)
        binding.biometricsSettingsLayout.setBackgroundColor(
            Color.parseColor(themeColors.uuxColorBase),
        )
        binding.settingsToolbar.setBackgroundColor(
            Color.parseColor(themeColors.mobNavBarBg),
        )
        binding.toolbarDivider.setBackgroundColor(
            Color.parseColor(themeColors.mobNavBarDivider),
        )

        binding.biometricsEnrollContent.setBackgroundColor(
            Color.parseColor(themeColors.uuxColorBase),
        )

        // Assumes the avatar drawable is a LayerDrawable with a GradientDrawable at index 0 and a
        // VectorDrawable at index 1. Any other layout throws ClassCastException.
        val avatarDrawable = binding.avatar.drawable as LayerDrawable
        val baseLayer = avatarDrawable.getDrawable(0) as GradientDrawable
        val iconLayer = avatarDrawable.getDrawable(1) as VectorDrawable
        baseLayer.setColor(Color.parseColor(themeColors.mobAvatarBg))
        iconLayer.setTint(Color.parseColor(themeColors.mobAvatarIcon))

        // The toolbar title color set in this block is overwritten just below with mobNavBarTitle.
        Color.parseColor(themeColors.mobColorText).run {
            binding.biometricsFeatureDescriptionTitle.setTextColor(this)
            binding.biometricsFeatureDescriptionContent.setTextColor(this)
            binding.biometricsEnableFeatureTitle.setTextColor(this)
            binding.biometricsEnableFeatureContent.setTextColor(this)
            binding.settingsToolbar.setTitleTextColor(this)
            binding.biometricsSwitch.setTextColor(this)
        }

        binding.settingsToolbar.setTitleTextColor(
            Color.parseColor(themeColors.mobNavBarTitle),
        )

        binding.settingsToolbar.navigationIcon?.let { navIcon ->
            val navIconColor = Color.parseColor(themeColors.mobAndroidNavBarControl)
            // The wrapped drawable is assigned back to the toolbar so that it displays the tinted
            // copy.
            val wrappedDrawable = DrawableCompat.wrap(navIcon)
            DrawableCompat.setTint(
                wrappedDrawable,
                navIconColor,
            )
            binding.settingsToolbar.navigationIcon = wrappedDrawable
        }

        // Gives the switch a rounded container filled with the base color and outlined with a
        // 1-pixel divider-colored stroke.
        val toggleBackground =
            ContextCompat.getDrawable(
                this,
                com.q2.app.core.R.drawable.toggle_container_with_rounded_corners,
            ) as GradientDrawable
        toggleBackground.run {
            setColor(Color.parseColor(themeColors.uuxColorBase))
            setStroke(1, Color.parseColor(themeColors.mobNavBarDivider))
        }
        binding.biometricsSwitch.background = toggleBackground

        // A ColorStateList uses the first state set that matches, so a checked switch gets index 0
        // (mobToggleActive thumb) and an unchecked one gets index 1 (gray thumb). The track is the
        // same gray in both states.
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
            )
        val thumbColors =
            intArrayOf(
                Color.parseColor(themeColors.mobToggleActive),
                Color.parseColor(themeColors.mobColorGray11),
            )
        val trackColors =
            intArrayOf(
                Color.parseColor(themeColors.mobColorGray11),
                Color.parseColor(themeColors.mobColorGray11),
            )

        binding.biometricsSwitch.run {
            thumbTintList = ColorStateList(states, thumbColors)
            trackTintList = ColorStateList(states, trackColors)
            // TextView.setTextSize(float) takes scaled pixels, so this is 17sp.
            textSize = 17f
            typeface =
                ResourcesCompat.getFont(
                    this@BiometricsSettingsActivity,
                    com.q2.q2_ui_components.R.font.opensans_semibold,
                )
        }
    }

    /**
     * The toolbar home/up item closes the screen through the same back handling as
     * onSupportNavigateUp.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
