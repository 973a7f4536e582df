package app.bookmark.db;

import renralio.edumagzine.com.ActivePassiveMCQ.database.WorkSheetDatabase;

/**
 * Builds bound statements and hands them to __db.e.b with the table names the result depends on.
 */
public final class QuizDaoImpl implements QuizDao2 {
  public final g1.u_2 __db;

  public QuizDaoImpl(final WorkSheetDatabase __db) {
    this.__db = __db;
  }

  @Override
  public g1.x getCategories() {
    final String _sql = "SELECT * FROM tbl_category";
    final g1.w_2 _statement = g1.w_2.g(0, _sql);
    // The table name list must name every table read, or changes there will not be observed.
    return __db.e.b(new String[] {"tbl_category"}, new CategoryNameCall(this, _statement));
  }

  @Override
  public g1.x getSubCategories(final int category_id) {
    final String _sql = "SELECT * FROM tbl_subCategory WHERE category =?";
    // The first argument is the number of ? placeholders; here one.
    final g1.w_2 _statement = g1.w_2.g(1, _sql);
    int _argIndex = 1;
    // Bind indexes start at 1, matching SQLite parameter numbering.
    _statement.bindLong(_argIndex, category_id);
    return __db.e.b(new String[] {"tbl_subCategory"}, new SubCategoryCountCall(this, _statement));
  }

  @Override
  public g1.x getQuestions(final int category_id, final int subCategory_id) {
    final String _sql = "SELECT * FROM table_questions WHERE category =? and subCategory =?";
    // Two placeholders, bound in the order they appear in the SQL.
    final g1.w_2 _statement = g1.w_2.g(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subCategory_id);
    return __db.e.b(new String[] {"table_questions"}, new QuestionBySubCategoryCall(this, _statement));
  }
}
