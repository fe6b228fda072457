/*
 * Plain pair of token counts, input and output, held by ClaudeRespData as usage.
 */
package com.lib.main.google.model.response.assistant.cluade;

public class ClaudeUsageData {

    public long input_tokens;

    public long output_tokens;
}
