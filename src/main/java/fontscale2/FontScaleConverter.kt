package fontscale2

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Implements a converter for sp <-> dp conversion.
 */
class FontScaleConverter(fromSpValues: FloatArray, toDpValues: FloatArray) : SizeConverter {

  private val fromSpValues: FloatArray
  private val toDpValues: FloatArray

  init {
    // Both arrays are read at index 0 and at size - 1, so they must be non-empty and the same
    // length. binarySearch also needs the input anchors in ascending order.
    if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
      throw IllegalArgumentException("Array lengths must match and be nonzero")
    }

    this.fromSpValues = fromSpValues
    this.toDpValues = toDpValues
  }

  override fun spToDp(sp: Float): Float {
    return interpolateSegment(sp, fromSpValues, toDpValues)
  }

  override fun dpToSp(dp: Float): Float {
    return interpolateSegment(dp, toDpValues, fromSpValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null) {
      return false
    }
    if (other !is FontScaleConverter) {
      return false
    }
    val other1 = other
    return Arrays.equals(fromSpValues, other1.fromSpValues) && Arrays.equals(
      toDpValues, other1.toDpValues
    )
  }

  override fun hashCode(): Int {
    var result = fromSpValues.contentHashCode()
    result = 31 * result + toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    val fromString = fromSpValues.contentToString()
    val toString = toDpValues.contentToString()
    return "FontScaleConverter{" + "fromSpValues=" + fromString + ", toDpValues=" + toString + '}'
  }

  companion object Interpolator2 {
    /**
     * Applies a piece-wise linear function on the input value using the given values as anchors.
     *
     * @param value         Input value to interpolate.
     * @param anchorsInput  The anchor values on the x axis.
     * @param anchorsOutput The anchor values on the y axis.
     * @return The result of the interpolation.
     */
    private fun interpolateSegment(
      value: Float, anchorsInput: FloatArray, anchorsOutput: FloatArray
    ): Float {
      val result: Float
      // The curve is applied to the magnitude and the sign is put back at the end, so negative
      // inputs mirror positive ones and 0 maps to 0.
      val positiveValue = abs(value)
      val sign = sign(value)
      val anchorIndex = anchorsInput.binarySearch(positiveValue)

      if (anchorIndex >= 0) {
        // exact match
        result = anchorsOutput[anchorIndex]
      } else {
        // piece-wise linear interpolation
        val inputLeftValue: Float
        val inputRightValue: Float
        val outputLeftValue: Float
        val outputRightValue: Float
        // binarySearch returns -(insertionPoint) - 1 on a miss. For anchors [8, 10, 12] and value
        // 11 it returns -3, so rightIndex = 2 and leftIndex = 1.
        val rightIndex = -(anchorIndex + 1)
        val leftIndex = rightIndex - 1
        // Past the last anchor the value scales along the line from the origin through the last
        // anchor. For a last anchor of 100 -> 200, 150 gives 300. This uses the signed value, so
        // no sign is applied afterwards.
        if (leftIndex >= anchorsInput.size - 1) {
          // If offsets exceed the anchor point for a curve, scale values linearly based on
          // last point on given curve.

          // Final scale always scales from zero
          val finalAnchor = anchorsInput[anchorsInput.size - 1]
          val finalAnchorTo = anchorsOutput[anchorsInput.size - 1]
          // Prevents a division by zero when the last input anchor is 0.
          if (finalAnchor == 0f) {
            return 0f
          }
          val scaleFactor = finalAnchorTo / finalAnchor
          return value * scaleFactor
        } else if (leftIndex == -1) {
          inputLeftValue = 0f
          outputLeftValue = 0f
          inputRightValue = anchorsInput[0]
          outputRightValue = anchorsOutput[0]
        } else {
          inputLeftValue = anchorsInput[leftIndex]
          inputRightValue = anchorsInput[rightIndex]
          outputLeftValue = anchorsOutput[leftIndex]
          outputRightValue = anchorsOutput[rightIndex]
        }
        // linear interpolation
        result = MathUtils.linearInterp(
          outputLeftValue, outputRightValue, inputLeftValue, inputRightValue, positiveValue
        )
      }
      return sign * result
    }
  }
}
