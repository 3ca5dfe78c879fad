/*
 * Writes values into infoCompat through k0 and l0, using a node, its r() parent and the elements
 * of t(). Both setters keep only elements whose n().e(m_2.a_5.x()) is true. Both also ask
 * isEvenlySpaced where to place the count or index: the second dimension when evenly spaced,
 * otherwise the first.
 */
package semantics

import androidx.compose.ui.semantics.j_2
import androidx.compose.ui.semantics.m_2
import kotlin.math.abs
import u0.g_2
import u0.h_2

internal object SemanticsUtils {
    fun setCollectionInfo(node: j_2, infoCompat: androidx.core.view.accessibility.j_2) {
        android.support.v4.media.a_2.a(androidx.compose.ui.semantics.h_2.a(node.n(), m_2.a_5.a()))

        val scrollableChildren: MutableList<j_2> = mutableListOf()
        // Without a non-null w() entry the list stays empty, so k0 is never called.
        if (androidx.compose.ui.semantics.h_2.a(node.n(), m_2.a_5.w()) != null) {
            for (child in node.t()) {
                if (child.n().e(m_2.a_5.x())) {
                    scrollableChildren.add(child)
                }
            }
        }
        val isEvenlySpaced = isEvenlySpaced(scrollableChildren)

        if (scrollableChildren.isNotEmpty()) {
            // Example: four kept elements that are evenly spaced give b(1, 4, false, 0); otherwise
            // b(4, 1, false, 0).
            infoCompat.k0(
                androidx.core.view.accessibility.j_2.e_2.b(
                    if (isEvenlySpaced) { 1 } else { scrollableChildren.size },
                    if (isEvenlySpaced) { scrollableChildren.size } else { 1 },
                    false,
                    0
                )
            )
        }
    }

    fun setCollectionItemInfo(node: j_2, infoCompat: androidx.core.view.accessibility.j_2) {
        android.support.v4.media.a_2.a(androidx.compose.ui.semantics.h_2.a(node.n(), m_2.a_5.b()))
        val parent = node.r() ?: return

        if (androidx.compose.ui.semantics.h_2.a(parent.n(), m_2.a_5.w()) != null) {
            android.support.v4.media.a_2.a(androidx.compose.ui.semantics.h_2.a(parent.n(), m_2.a_5.a()))
            if (!node.n().e(m_2.a_5.x())) {
                return
            }

            val scrollableChildren: MutableList<j_2> = mutableListOf()
            var currentIndex = 0
            // currentIndex counts kept siblings whose q().a0() is smaller than the node's; for
            // values 3, 7 and 9 with the node at 7 it is 1, and equal values share an index.
            for (child in parent.t()) {
                if (child.n().e(m_2.a_5.x())) {
                    scrollableChildren.add(child)
                    if (child.q().a0() < node.q().a0()) {
                        currentIndex ++
                    }
                }
            }

            if (scrollableChildren.isEmpty()) {
                return
            }

            val isEvenlySpaced = isEvenlySpaced(scrollableChildren)

            val collectionItemInfo = androidx.core.view.accessibility.j_2.f_2.a(
                /* rowIndex = */ if (isEvenlySpaced) { 0 } else { currentIndex },
                /* rowSpan = */ 1,
                /* columnIndex = */ if (isEvenlySpaced) { currentIndex } else { 0 },
                /* columnSpan = */ 1,
                /* heading = */ false,
                /* selected = */ node.n().m(m_2.a_5.x()) { false }
            )
            // If f_2.a yields null, l0 is not called.
            collectionItemInfo?.let(infoCompat::l0)
        }
    }

    fun isEvenlySpaced(children: List<j_2>): Boolean {
        // With fewer than two elements there is no pair to compare, so the list counts as evenly
        // spaced; this also covers the empty list from setCollectionInfo.
        if (children.size < 2) {
            return true
        }

        val offsets = if (children.size == 0 || children.size == 1) {
            emptyList<g_2>()
        } else {
            val result = mutableListOf<g_2>()
            var lastChild = children.first()

            // Each neighbouring pair adds one entry, so offsets has children.size minus one
            // entries and, after the guard above, is never empty, which keeps reduce from
            // throwing.
            for (child in children.subList(1, children.size)) {
                result.add(
                    g_2.d(
                        h_2.a(
                            abs(g_2.k(lastChild.i().d()) - g_2.k(child.i().d())),
                            abs(g_2.l(lastChild.i().d()) - g_2.l(child.i().d()))
                        )
                    )
                )

                lastChild = child
            }
            result
        }

        // Sum of the distances between neighbouring children
        val directionalOffset = if (offsets.size == 1) {
            offsets.first().s()
        } else {
            offsets.reduce { acc, offset -> g_2.d(g_2.p(acc.s(), offset.s())) }.s()
        }

        // Example: if k of the combined offset is 30 and l is 5, then 5 < 30 and the result is
        // true.
        val verticalSpacing = g_2.k(directionalOffset)

        // True when the children are spread further along x than along y.
        return g_2.l(directionalOffset) < verticalSpacing
    }
}
