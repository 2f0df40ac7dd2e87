/*
 * Carries create-request data using only the fields inherited from ScrapCauseQuestionCategoryDto,
 * adding nothing of its own.
 */
package com.bellerel.dto.scrap.question.category;

public class RequestCreateScrapCauseQuestionCategoryDto extends ScrapCauseQuestionCategoryDto {
}
