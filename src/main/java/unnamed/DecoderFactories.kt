package unnamed

import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.VideoFrameDecoder

/** Coil's animated image decoder over the platform ImageDecoder, API 28 and up (coil-gif). */
class AnimatedDecoderFactory : Decoder.Factory by ImageDecoderDecoder.Factory()

/** Coil's GIF decoder, for API levels below 28 (coil-gif). */
class GifDecoderFactory : Decoder.Factory by GifDecoder.Factory()

/** Coil's video frame decoder: shows a frame of a video file (coil-video). */
class ExtraDecoderFactory : Decoder.Factory by VideoFrameDecoder.Factory()
