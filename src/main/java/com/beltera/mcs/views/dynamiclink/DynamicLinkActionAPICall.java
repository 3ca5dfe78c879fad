package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * The API call that a dynamic link's action makes before or after the link opens.
 */
public class DynamicLinkActionAPICall implements Serializable {
}
