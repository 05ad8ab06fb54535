// Stand-in for the Salesforce knowledge SDK's article type (com.salesforce.android.knowledge.core.model), which
// ArticleParser reads but the tree lacks and no registry here serves: the article's type and its fields.
package com.salesforce.android.knowledge.core.model;

import java.util.List;

public interface ArticleDetails {
    String getArticleType();

    List<Field> getFields();

    interface Field {
        String getName();

        /** The field's content (rich text fields hold HTML). */
        String getValue();
    }
}
