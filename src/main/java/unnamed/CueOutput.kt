package unnamed

import androidx.media3.extractor.text.CuesWithTiming

/** Receives the cues a subtitle parser produced, with their timing. */
fun interface CueOutput {
    fun onCues(cues: CuesWithTiming)
}
