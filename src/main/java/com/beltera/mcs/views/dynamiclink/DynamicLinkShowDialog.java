package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * The dialog that a dynamic link's action shows before or after the link opens.
 */
public class DynamicLinkShowDialog implements Serializable {
}
