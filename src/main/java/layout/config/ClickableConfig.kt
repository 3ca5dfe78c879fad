/*
 * Bundles optional interaction callbacks and a colors value; only onClick is read-only.
 */
package layout.config

import u0.i_2

class ClickableConfig(
    val onClick: (() -> Unit)? = null,
    var colors: i_2 = i_2.e.a(),
    var onLongClick: (() -> Unit)? = null,
    var onFocus: (() -> Unit)? = null,
    var onHover: (() -> Unit)? = null,
    var onDrag: (() -> Unit)? = null
)
