package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * The two constructors differ only in parameter order; the one used fixes which of okio's zip
 * extra-field readers invoke runs: ref-first reads a central directory entry's NTFS times,
 * source-first a local header's extended timestamp. The three refs receive the last-modified,
 * last-accessed and created times.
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

    override fun invoke(headerId: Int, dataSize: Long): Any? {
        return when (this.variant) {
            // Any variant other than VARIANT_REF_FIRST reads the extended timestamp, with the same
            // arguments.
            VARIANT_REF_FIRST -> readNtfsTimes(
                entryRef,source,offsetRef,sizeRef,headerId,dataSize)
            else -> readExtendedTimestamp(entryRef,source,offsetRef,sizeRef,headerId,dataSize)
        }
    }

    /** NTFS extra field (0x000a), attribute tag 0x0001: three little-endian FILETIMEs. */
    private fun readNtfsTimes(
        modified: Ref.ObjectRef<Any?>, source: BufferedSource, accessed: Ref.ObjectRef<Any?>,
        created: Ref.ObjectRef<Any?>, tag: Int, size: Long
    ) {
        if (tag != 1) return
        if (modified.element != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
        if (size != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
        modified.element = source.readLongLe()
        accessed.element = source.readLongLe()
        created.element = source.readLongLe()
    }

    /** Extended timestamp extra field (0x5455): a flags byte, then the flagged times in seconds. */
    private fun readExtendedTimestamp(
        modified: Ref.ObjectRef<Any?>, source: BufferedSource, accessed: Ref.ObjectRef<Any?>,
        created: Ref.ObjectRef<Any?>, headerId: Int, size: Long
    ) {
        if (headerId != 0x5455) return
        if (size < 1L) throw IOException("bad zip: extended timestamp extra too short")
        val flags = source.readByte().toInt() and 0xff
        val hasModified = flags and 1 == 1
        val hasAccessed = flags and 2 == 2
        val hasCreated = flags and 4 == 4
        var required = 1L
        if (hasModified) required += 4L
        if (hasAccessed) required += 4L
        if (hasCreated) required += 4L
        if (size < required) throw IOException("bad zip: extended timestamp extra too short")
        if (hasModified) modified.element = source.readIntLe()
        if (hasAccessed) accessed.element = source.readIntLe()
        if (hasCreated) created.element = source.readIntLe()
    }
 }
