package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Strings {
	public static int survey_bool_no = gb.cydatra.pro.R.string.survey_bool_no;
	public static int survey_bool_yes = gb.cydatra.pro.R.string.survey_bool_yes;
	public static int survey_type_your_answer_placeholder = gb.cydatra.pro.R.string.survey_type_your_answer_placeholder;
}
