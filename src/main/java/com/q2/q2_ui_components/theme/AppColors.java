package com.q2.q2_ui_components.theme;

/**
 * The colours of the current theme, as colour strings ("#rrggbb"); a theme that names a colour
 * replaces its default.
 */
public class AppColors {
    public String contentTextColor = "#333333";
    public String headerBackgroundColor = "#0b3f6b";
    public String headerTextColor = "#ffffff";
    public String buttonTextColor = "#0b3f6b";
    public String primaryButtonColor = "#0b3f6b";
    public String submitButtonColor = "#0b3f6b";
    public String submitButtonTextColor = "#ffffff";
    public String negativeButtonTextColor = "#b00020";
    public String switchButtonColorOn = "#0b3f6b";
    public String switchButtonColorOff = "#f1f1f1";
    public String switchButtonTrackColorOn = "#7fa3c2";
    public String switchButtonTrackColorOff = "#b3b3b3";
    public String checkboxOff = "#757575";
    public String uuxColorBase = "#ffffff";
    public String uuxColorPrimary = "#0b3f6b";
    public String uuxColorGray1 = "#1a1a1a";
    public String uuxColorGray12 = "#e0e0e0";
    public String uuxColorGray14 = "#f5f5f5";
    public String mobColorGray11 = "#d6d6d6";
    public String mobColorText = "#333333";
    public String mobNavBarBg = "#0b3f6b";
    public String mobNavBarTitle = "#ffffff";
    public String mobNavBarDivider = "#08304f";
    public String mobAndroidNavBarControl = "#ffffff";
    public String mobToggleActive = "#0b3f6b";
    public String mobAvatarBg = "#7fa3c2";
    public String mobAvatarIcon = "#ffffff";
}
