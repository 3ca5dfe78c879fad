// Stand-in for the bridge SDK's view type (the SDK isn't served): a popup that the page's
// dismissPopup leaves open.
package com.pridalia.dps.mobile.sdk.bridge.view

interface BridgeView
