/*
 * Builds a readable label for a track format from language, roles, resolution, channel count and
 * bitrate, picking which parts to use by track type from the MIME type or, when that gives none,
 * from the codecs and numeric fields. Empty parts are dropped and the rest are joined with the
 * exo_item_list pattern. An empty result falls back to an unknown-track label. Throughout, -1
 * marks an unset numeric field.
 */
package app.ui.res;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.a_2;
import app.media.MimeTypeUtils;
import app.util.PlatformUtil;

import java.util.Locale;
import java.util.Objects;

/** Formats {@link a_2} values into readable track name strings. */
public final class TrackLabelFormatter implements TrackLabelProvider {

  public final Resources resources;

  public TrackLabelFormatter(Resources resources) {
    // A null Resources is rejected here, since every string part is resolved through it.
    this.resources = Objects.requireNonNull(resources);
  }

  /** Formats {@link a_2}, returning a human readable track label. */
  @Override
  public String formatLabel(a_2 format) {
    String label = buildLabel(format);
    // For example, an unknown type with no language, no roles and a null b gives an empty label,
    // which becomes the unknown-track text.
    return label.length() == 0 ? buildUnknownLabel(format) : label;
  }

  private String buildLabel(a_2 format) {
    // Track types: 1 is audio, 2 is video, -1 is unknown.
    int trackType = MimeTypeUtils.getTrackType(format.m);
    if (trackType == -1) {
      trackType = inferTrackType(format);
    }
    // Video uses role, resolution and bitrate and leaves language out; 1280 by 720 at 1,500,000
    // yields those three parts in that order.
    if (trackType == 2) {
      return joinNonEmpty(
          buildRoleLabel(format),
          buildResolutionString(format),
          buildBitrateString(format));
    }
    if (trackType == 1) {
      return joinNonEmpty(
          buildLanguageLabel(format),
          buildAudioChannelString(format),
          buildBitrateString(format));
    }
    // Any other type, including an unresolved -1, gets only the language label.
    return buildLanguageLabel(format);
  }

  /** Infers the track type from the codecs and the format's fields when the MIME type gives none. */
  private static int inferTrackType(a_2 format) {
    // Every codec is checked for video before any is checked for audio, so a list naming both a
    // video and an audio codec resolves to 2 whatever their order.
    for (String codec : splitCodecs(format.j)) {
      String mimeType = MimeTypeUtils.getMediaMimeType(codec);
      if (mimeType != null && MimeTypeUtils.isVideo(mimeType)) {
        return 2;
      }
    }
    for (String codec : splitCodecs(format.j)) {
      String mimeType = MimeTypeUtils.getMediaMimeType(codec);
      if (mimeType != null && MimeTypeUtils.isAudio(mimeType)) {
        return 1;
      }
    }
    // With no codec match, a set s or t means video; otherwise a set A or B means audio, and all
    // four unset leave the type unknown.
    if (format.s != -1 || format.t != -1) {
      return 2;
    }
    if (format.A == -1 && format.B == -1) {
      return -1;
    }
    return 1;
  }

  private static String[] splitCodecs(String codecs) {
    if (TextUtils.isEmpty(codecs)) {
      return new String[0];
    }
    // Trims, then splits on commas with any surrounding whitespace, so " a , b " gives a and b;
    // the -1 limit keeps a trailing empty item, so "a," gives a and an empty string.
    return codecs.trim().split("(\\s*,\\s*)", -1);
  }

  public String buildLanguageLabel(a_2 format) {
    String language = joinNonEmpty(buildLanguageString(format), buildRoleLabel(format));
    // When language and roles are both empty, b is used instead, or an empty string when b is
    // null.
    return TextUtils.isEmpty(language) ? format.b == null ? "" : format.b : language;
  }

  public String buildRoleLabel(a_2 format) {
    String roles = "";
    // Bits are tested in a fixed order, so the output order does not depend on which bits are set;
    // either bit of 0x440 adds the captions label only once.
    int roleFlags = format.f;
    // Alternate role.
    if ((roleFlags & 2) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_alternate));
    }
    // Supplementary role.
    if ((roleFlags & 4) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    // Commentary role.
    if ((roleFlags & 8) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    // Closed caption roles.
    if ((roleFlags & 0x440) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  private String buildLanguageString(a_2 format) {
    String languageString = "";
    // An empty code or "und" produces no language text.
    if (!TextUtils.isEmpty(format.d) && !"und".equals(format.d)) {
      Locale language =
          PlatformUtil.SDK_INT >= 21 ? Locale.forLanguageTag(format.d) : new Locale(format.d);
      Locale displayLocale =
          PlatformUtil.SDK_INT >= 24
              ? Locale.getDefault(Locale.Category.DISPLAY)
              : Locale.getDefault();
      languageString = language.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(languageString)) {
        try {
          // Upper-cases the first code point rather than the first char, so a leading surrogate
          // pair stays whole; if the offset fails, the name is kept uncapitalized.
          int firstCodePointLength = languageString.offsetByCodePoints(0, /* codePointOffset= */ 1);
          languageString =
              languageString.substring(0, firstCodePointLength).toUpperCase(displayLocale)
                  + languageString.substring(firstCodePointLength);
        } catch (IndexOutOfBoundsException e) {
          // Leave languageString as-is rather than capitalizing it.
        }
      }
    }
    return languageString;
  }

  private String buildResolutionString(a_2 format) {
    int width = format.s;
    int height = format.t;
    return width == -1 || height == -1
        ? ""
        : resources.getString(R.string.exo_track_resolution, width, height);
  }

  private String buildAudioChannelString(a_2 format) {
    int channelCount = format.A;
    // Zero and negative counts, not only -1, give no channel text.
    if (channelCount == -1 || channelCount < 1) {
      return "";
    }
    switch (channelCount) {
      case 1:
        return resources.getString(R.string.exo_track_mono);
      case 2:
        return resources.getString(R.string.exo_track_stereo);
      case 6:
      case 7:
        return resources.getString(R.string.exo_track_surround_5_point_1);
      case 8:
        return resources.getString(R.string.exo_track_surround_7_point_1);
      default:
        return resources.getString(R.string.exo_track_surround);
    }
  }

  private String buildBitrateString(a_2 format) {
    int bitrate = format.i;
    // An unset bitrate gives no text; otherwise it is passed in megabits as a float, so 2,500,000
    // becomes 2.5f.
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
  }

  private String buildUnknownLabel(a_2 format) {
    // A whitespace-only d counts as missing and gives the plain unknown label.
    return format.d != null && !format.d.trim().isEmpty()
        ? resources.getString(R.string.exo_track_unknown_name, format.d)
        : resources.getString(R.string.exo_track_unknown);
  }

  public String joinNonEmpty(String... items) {
    String result = "";
    for (String item : items) {
      // Items must not be null. Empty items are skipped, the first kept item is taken as is, and
      // each later one is folded in with exo_item_list, so a, b, c become list(list(a, b), c).
      if (item.length() > 0) {
        if (TextUtils.isEmpty(result)) {
          result = item;
        } else {
          result = resources.getString(R.string.exo_item_list, result, item);
        }
      }
    }
    return result;
  }
}
