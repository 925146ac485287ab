package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.a
import okio.internal.c

/**
 * The two constructors differ only in parameter order; the one used fixes which okio helper invoke
 * forwards to.
 */
internal class ZipFilesLambda : Function2<Int, Long, Any?> {
    // Set by the constructor used; selects the body that invoke runs
    val variant: Int
    val source: BufferedSource
    /**
     * Mutable boxes shared with the creator, so values the helpers assign are visible through the
     * same Ref.
     */
    val entryRef: Ref.ObjectRef<Any?>
    val offsetRef: Ref.ObjectRef<Any?>
    val sizeRef: Ref.ObjectRef<Any?>
    companion object {
        private const val VARIANT_REF_FIRST: Int = 0
        private const val VARIANT_SOURCE_FIRST: Int = 1
    }

    constructor(
        entryRef: Ref.ObjectRef<Any?>,
        source: BufferedSource,
        offsetRef: Ref.ObjectRef<Any?>,
        sizeRef: Ref.ObjectRef<Any?>
    ) : super() {
        this.variant = VARIANT_REF_FIRST
        this.entryRef = entryRef
        this.source = source
        this.offsetRef = offsetRef
        this.sizeRef = sizeRef
    }
    constructor(
        source: BufferedSource,
        entryRef: Ref.ObjectRef<Any?>,
        offsetRef: Ref.ObjectRef<Any?>,
        sizeRef: Ref.ObjectRef<Any?>
    ) : super() {
        this.variant = VARIANT_SOURCE_FIRST
        this.source = source
        this.entryRef = entryRef
        this.offsetRef = offsetRef
        this.sizeRef = sizeRef
    }

    override fun invoke(p1: Int, p2: Long): Any? {
        return when (this.variant) {
            // Any variant other than VARIANT_REF_FIRST goes to a, with the same arguments.
            VARIANT_REF_FIRST -> c(
                entryRef,source,offsetRef,sizeRef,p1,p2)
            else -> a(entryRef,source,offsetRef,sizeRef,p1,p2)
        }
    }
 }
