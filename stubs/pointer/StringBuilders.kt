// Stand-in for a string-building helper that the shrinker outlined (no first-commit file holds it): append a number and a suffix, return the text.
package pointer

object StringBuilders {
    @JvmStatic fun appendAndBuild(value: Int, suffix: String, sb: StringBuilder): String = sb.append(value).append(suffix).toString()
}
