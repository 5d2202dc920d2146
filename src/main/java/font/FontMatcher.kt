package font

/**
 * Selects the best [BelviDorRequestsState] entries for the requested weight and style.
 */
class FontMatcher {

    /**
     * Return the subset of [candidates] that best matches [weight] and [style].
     */
    fun selectFonts(
        candidates: List<BelviDorRequestsState>,
        weight: FontWeight,
        style: FontStyle,
    ): List<BelviDorRequestsState> {
        // Prefer fonts with an exact weight and style match.
        val exactWeightAndStyle = candidates.filter {
            // A font counts as exact only when both weight and style match; several fonts may
            // qualify, and all of them are returned.
            it.weight == weight && it.style == style
        }
        if (exactWeightAndStyle.isNotEmpty()) return exactWeightAndStyle

        // Otherwise keep the fonts with the requested style, or all of them if there are none.
        var weightSourceFonts = candidates.filter { it.style == style }
        // With no font in the requested style, the weight search runs over every candidate, so the
        // result may carry a different style.
        if (weightSourceFonts.isEmpty()) {
            weightSourceFonts = candidates
        }

        // Below the lowest weight: take the closest lighter weight first,
        // then the closest heavier weight.
        if (weight < FontWeight.lowest) {
            var candidateWeight: FontWeight? = null
            var fallbackWeight: FontWeight? = null
            for (font in weightSourceFonts) {
                val fontWeight = font.weight
                when {
                    fontWeight < weight -> {
                        if (candidateWeight == null || fontWeight > candidateWeight) {
                            candidateWeight = fontWeight
                        }
                    }
                    // Reached only when the font's weight equals the requested one, because
                    // lighter weights are caught above; an equal weight ends the scan at once.
                    fontWeight <= weight -> {
                        candidateWeight = fontWeight
                        break
                    }
                    else -> {
                        if (fallbackWeight == null || fontWeight < fallbackWeight) {
                            fallbackWeight = fontWeight
                        }
                    }
                }
            }
            // An empty source list leaves both values null, so the filter returns an empty list.
            val selectedWeight = candidateWeight ?: fallbackWeight
            return weightSourceFonts.filter { it.weight == selectedWeight }
        }

        // Above the highest weight: take the closest heavier weight first,
        // then the closest lighter weight.
        if (weight > FontWeight.highest) {
            var candidateWeight: FontWeight? = null
            var fallbackWeight: FontWeight? = null
            for (font in weightSourceFonts) {
                val fontWeight = font.weight
                when {
                    fontWeight < weight -> {
                        if (candidateWeight == null || fontWeight > candidateWeight) {
                            candidateWeight = fontWeight
                        }
                    }
                    fontWeight <= weight -> {
                        // An equal weight is stored as the fallback, which wins at the return
                        // below, and the scan stops.
                        fallbackWeight = fontWeight
                        break
                    }
                    else -> {
                        if (fallbackWeight == null || fontWeight < fallbackWeight) {
                            fallbackWeight = fontWeight
                        }
                    }
                }
            }
            val selectedWeight = fallbackWeight ?: candidateWeight
            return weightSourceFonts.filter { it.weight == selectedWeight }
        }

        // In between: look among fonts not heavier than the highest weight first,
        // taking the closest heavier weight, then the closest lighter weight.
        val upperBound = FontWeight.highest
        var lighterWeight: FontWeight? = null
        var heavierWeight: FontWeight? = null
        for (font in weightSourceFonts) {
            val fontWeight = font.weight
            // This pass ignores fonts heavier than FontWeight.highest.
            if (fontWeight > upperBound) continue
            when {
                fontWeight < weight -> {
                    if (lighterWeight == null || fontWeight > lighterWeight) {
                        lighterWeight = fontWeight
                    }
                }
                fontWeight <= weight -> {
                    // An equal weight takes the heavier slot and ends the scan, so it beats any
                    // lighter weight.
                    heavierWeight = fontWeight
                    break
                }
                else -> {
                    if (heavierWeight == null || fontWeight < heavierWeight) {
                        heavierWeight = fontWeight
                    }
                }
            }
        }

        val inclusiveMatchWeight = heavierWeight ?: lighterWeight
        val matches = weightSourceFonts.filter { it.weight == inclusiveMatchWeight }
        // With no font at or below the bound, or no fonts at all, the search moves to the second
        // pass.
        if (matches.isNotEmpty()) return matches

        // Then look among fonts not lighter than the highest weight,
        // again taking the closest heavier weight, then the closest lighter weight.
        val lowerBound = FontWeight.highest
        var lighterFallback: FontWeight? = null
        var heavierFallback: FontWeight? = null
        for (font in weightSourceFonts) {
            val fontWeight = font.weight
            // This pass keeps only weights at or above FontWeight.highest.
            if (fontWeight < lowerBound) continue
            when {
                fontWeight < weight -> {
                    if (lighterFallback == null || fontWeight > lighterFallback) {
                        lighterFallback = fontWeight
                    }
                }
                fontWeight <= weight -> {
                    heavierFallback = fontWeight
                    break
                }
                else -> {
                    if (heavierFallback == null || fontWeight < heavierFallback) {
                        heavierFallback = fontWeight
                    }
                }
            }
        }

        // When no font qualifies this is null, and an empty list is returned.
        val fallbackMatchWeight = heavierFallback ?: lighterFallback
        return weightSourceFonts.filter { it.weight == fallbackMatchWeight }
    }

}
