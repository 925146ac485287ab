/*
 * Holds the state of an AI generation screen: the chosen template, model option and duration, the
 * picked or replaced image URIs, and the required count, cost, balance and purchase flag. The data
 * class supplies equals, copy and componentN from these twelve properties. hashCode and toString
 * are written out by hand so that they also cover two slots, quantitieSelect and radioSelect, that
 * have no backing property.
 */
package unnamed

import android.net.Uri
import com.weldevio.gengerator.net.response.ModelOption
import com.weldevio.gengerator.net.response.TemplateInfo

/**
 * All properties are read-only, so a changed state is a new instance, usually made with copy;
 * equals compares every property, and any two equal instances also get equal hashes below.
 */
data class AiStateModel(
    val templateInfo: TemplateInfo?,
    val modeIndex: Int?,
    val modeSelect: ModelOption?,
    val duration: Int?,
    val durationSelect: Int?,
    val selectUri: List<Uri>?,
    val changeUri: Uri?,
    val requiredCount: Int,
    val cost: Double,
    val userBalance: Double,
    val isPurchase: Boolean,
    val selectImageToVideoUrl: List<String>?
) {
    /**
     * Folds each property into the hash with the usual multiply-by-31 step, with a null counting
     * as 0; the two bare "result * 31" steps are what a null slot would add, so the result matches
     * a layout with fourteen fields.
     */
    override fun hashCode(): Int {
        var result = templateInfo?.hashCode() ?: 0
        result = result * 31 + (modeIndex?.hashCode() ?: 0)
        result = result * 31 + (modeSelect?.hashCode() ?: 0)
        // quantitieSelect is always null
        result = result * 31
        result = result * 31 + (duration?.hashCode() ?: 0)
        result = result * 31 + (durationSelect?.hashCode() ?: 0)
        // radioSelect is always null
        result = result * 31
        result = result * 31 + (selectUri?.hashCode() ?: 0)
        result = result * 31 + (changeUri?.hashCode() ?: 0)
        result = result * 31 + requiredCount.hashCode()
        result = result * 31 + cost.hashCode()
        result = result * 31 + userBalance.hashCode()
        result = result * 31 + isPurchase.hashCode()
        result = result * 31 + (selectImageToVideoUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints under the name AIStates, with quantitieSelect and radioSelect written as the literal
     * null in their slots.
     */
    override fun toString(): String {
        return "AIStates(templateInfo=" + templateInfo + ", modeIndex=" + modeIndex + ", modeSelect=" + modeSelect +
                ", quantitieSelect=null, duration=" + duration + ", durationSelect=" + durationSelect +
                ", radioSelect=null, selectUri=" + selectUri + ", changeUri=" + changeUri +
                ", requiredCount=" + requiredCount + ", cost=" + cost + ", userBalance=" + userBalance +
                ", isPurchase=" + isPurchase + ", selectImageToVideoUrl=" + selectImageToVideoUrl + ")"
    }
}
