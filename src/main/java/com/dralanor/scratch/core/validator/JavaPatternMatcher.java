package com.dralanor.scratch.core.validator;

import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matching ignores case and accents: both the pattern and each input are stripped of combining
 * marks before use, so "é" in either matches "e" in the other.
 */
public class JavaPatternMatcher implements SCRATCHPatternMatcher {

    private final Pattern pattern;
    private final Pattern patternStart;
    /**
     * Matchers are created on first use and then reset for each call, so one instance must not be
     * shared across threads.
     */
    private Matcher matcher;
    private Matcher matcherStart;

    public JavaPatternMatcher(String pattern) {
        pattern = removeAccent(pattern);
        this.pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        // Wrapping the expression in a group prefixed by "^" anchors it to the start of the input,
        // so find() then succeeds only at position zero.
        this.patternStart = Pattern.compile("^(?:" + pattern + ")", Pattern.CASE_INSENSITIVE);
    }

    @Override
    public boolean matches(String text) {
        if (this.matcher == null) {
            this.matcher = pattern.matcher(removeAccent(text));
        } else {
            this.matcher.reset(removeAccent(text));
        }

        // find() succeeds on any substring hit; callers that need a whole-input match must anchor
        // the pattern themselves.
        return this.matcher.find();
    }

    @Override
    public boolean matchesAtStart(String text) {
        if (this.matcherStart == null) {
            this.matcherStart = patternStart.matcher(removeAccent(text));
        } else {
            this.matcherStart.reset(removeAccent(text));
        }

        return this.matcherStart.find();
    }

    private String removeAccent(String text) {
        // The accents are removed from both the text and the pattern so that they match regardless of accents.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
        // NFD splits "é" into "e" plus a combining acute accent, and this removal leaves just "e".
        return normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    public static class Factory implements SCRATCHPatternMatcher.Factory {

        @Override
        public SCRATCHPatternMatcher createPatternMatcher(String pattern) {
            return new JavaPatternMatcher(pattern);
        }

    }
}
