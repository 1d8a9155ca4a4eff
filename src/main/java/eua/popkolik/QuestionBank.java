/*
 * Holds quiz questions in memory, loaded from a database through MyDataBaseHelper, and answers
 * lookups by question index. initQuestions has to run first: until then the list is empty and
 * every getter throws IndexOutOfBoundsException. If the database returns no questions, eleven
 * built-in ones are written to it and the list is loaded again.
 */
package eua.popkolik;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class QuestionBank extends starthome {

    /**
     * Replaced wholesale by initQuestions with the helper's list rather than filled in place.
     */
    List<Question> list = new ArrayList<>();
    MyDataBaseHelper myDataBaseHelper;

    public QuestionBank() {
    }

    public int getLength() {
        return list.size();
    }

    public String getQuestion(int questionNumber) {
        return list.get(questionNumber).getQuestion();
    }

    /**
     * Choices are numbered from 1 but stored from 0, so choice 1 reads index 0 and choice 4 index
     * 3; questionNumber itself is 0-based.
     */
    public String getChoice(int questionNumber, int choice) {
        return list.get(questionNumber).getChoice(choice - 1);
    }

    /**
     * Returns the answer as text; each seeded answer equals one of its choice strings, so it can
     * be compared with the chosen choice text.
     */
    public String getCorrectAnswer(int questionNumber) {
        return list.get(questionNumber).getAnswer();
    }

    public void initQuestions(Context context) {
        // liteprocheck is inherited from starthome and passed unchanged; a new helper is made on
        // each call.
        myDataBaseHelper = new MyDataBaseHelper(context, liteprocheck);

        list = myDataBaseHelper.getAllQuestionsList();

        // Seeding only runs on an empty result, so later calls add no duplicates while the table
        // holds rows.
        if (list.isEmpty()) {
            myDataBaseHelper.addInitialQuestion(new Question("Wie heisst Kool Savas mit bürgerlichen Namen ?",
                    new String[]{"Savas Yurderi", "Savas Ucan", "Savas Yurdum", "Savas Karaman"}, "Savas Yurderi"));

            myDataBaseHelper.addInitialQuestion(new Question("Kool Savas ist ein.....",
                    new String[]{"griechischer Rapper", "polnischer Rapper", "deutscher Rapper", "amerikanischer Rapper"}, "deutscher Rapper"));

            myDataBaseHelper.addInitialQuestion(new Question("Kool Savas wurde am 10.2.1975 in ........ geboren",
                    new String[]{"Dortmund", "Aachen", "Köln", "Istanbul"}, "Aachen"));

            myDataBaseHelper.addInitialQuestion(new Question("Zu Beginn seiner Tätigkeit als Hip-Hop-Musiker trat Kool Savas unter welchem Pseudonym auf ?",
                    new String[]{"Musk", "Graham", "Mumps", "Juks"}, "Juks"));

            myDataBaseHelper.addInitialQuestion(new Question("Gemeinsam mit Ono bildete Kool Savas \u221a\u00baber zwei Jahre das Hip-Hop-Duo....",
                    new String[]{"Basic Elements", "Basic Instinkt", "Hard Elements", "Novice Instinkt"}, "Basic Elements"));

            myDataBaseHelper.addInitialQuestion(new Question("Welches Lied mit Fumanschu und Justus Jonas nahm Kool Savas auf ?",
                    new String[]{"Master of Universe", "Master of HipHop", "Masters Of Rap", "Master of Desaster"}, "Masters Of Rap"));

            myDataBaseHelper.addInitialQuestion(new Question("Wofür steht M.O.R. ?",
                    new String[]{"Masters Of Rap", "My Organic Rap", "Mind Of Rap", "Me Or Rap"}, "Masters Of Rap"));

            myDataBaseHelper.addInitialQuestion(new Question("1997 trat Kool Savas als Schauspieler in dem Fernsehfilm...........auf",
                    new String[]{"Berlin in Berlin", "Türkisch für Anfänger", "HipHop Hood", "Geschwister-Kardesler"}, "Geschwister-Kardesler"));

            myDataBaseHelper.addInitialQuestion(new Question("Wie heisst die erste Solover\u221a\u2202ffentlichung (Juni 1999) von Kool Savas ?",
                    new String[]{"Märtyrer", "LMS/Schwule Rapper", "Aura", "Tot oder lebendig"}, "LMS/Schwule Rapper"));

            myDataBaseHelper.addInitialQuestion(new Question("Anfang 2002 gründete Kool Savas sein eigenes Label........",
                    new String[]{"Def Jam Recordings", "58Beats", "Smoke On Records", "Optik Records"}, "Optik Records"));

            myDataBaseHelper.addInitialQuestion(new Question("Am 4. November 2002 erschien Kool Savas's Debütalbum.......",
                    new String[]{"Märtyrer", "Der beste Tag meines Lebens", "Aura", "Tot oder lebendig"}, "Der beste Tag meines Lebens"));

            // Reload so the list holds what the helper returns after inserting, not the seeded
            // objects themselves.
            list = myDataBaseHelper.getAllQuestionsList();

        }
    }
}
