/*
 * Plain holder; ChatScreen uses id as the template id and text as the topic.
 */
package model;

/** One row of a bottom sheet: its id and text. */
public class QuestionItem {
    public int id;
    public String text;
}
