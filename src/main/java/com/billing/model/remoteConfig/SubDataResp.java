/*
 * Bundles one AppWiseData per named app in separate public fields, with no map or lookup method,
 * so a caller reads the field for the app it needs. Every field starts null and stays so unless
 * set, so any entry may be absent and must be checked before use.
 */
package com.billing.model.remoteConfig;

public class SubDataResp {
    public AppWiseData app_ai_academic;
    public AppWiseData app_ai_art_prompt;
    public AppWiseData app_ai_bio;
    public AppWiseData app_ai_blog;
    public AppWiseData app_ai_book_summary;
    public AppWiseData app_ai_code;
    public AppWiseData app_ai_cover_letter;
    public AppWiseData app_ai_description;
    public AppWiseData app_ai_dream;
    public AppWiseData app_ai_ebook;
    public AppWiseData app_ai_email;
    public AppWiseData app_ai_email_reply;
    public AppWiseData app_ai_joke;
    public AppWiseData app_ai_legal_assistant;
    public AppWiseData app_ai_legal_doc;
    public AppWiseData app_ai_lyric;
    public AppWiseData app_ai_message;
    public AppWiseData app_ai_newsletter;
    public AppWiseData app_ai_novel;
    public AppWiseData app_ai_paragraph;
    public AppWiseData app_ai_poetry;
    public AppWiseData app_ai_prayer;
    public AppWiseData app_ai_prompt;
    public AppWiseData app_ai_proposal;
    public AppWiseData app_ai_question;
    public AppWiseData app_ai_quote;
    public AppWiseData app_ai_rewrite;
    public AppWiseData app_ai_script;
    public AppWiseData app_ai_social_content;
    public AppWiseData app_ai_story;
    /**
     * app_cp_ai_email is the one field not starting with app_ai_, so a search by that prefix would
     * miss it.
     */
    public AppWiseData app_cp_ai_email;
    public AppWiseData app_ai_advisor;
    public AppWiseData app_ai_course;
}
