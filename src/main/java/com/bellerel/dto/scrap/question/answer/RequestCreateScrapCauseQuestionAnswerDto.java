/*
 * Adds no fields to ScrapCauseQuestionAnswerDto; it only gives create requests their own type.
 */
package com.bellerel.dto.scrap.question.answer;

public class RequestCreateScrapCauseQuestionAnswerDto extends ScrapCauseQuestionAnswerDto {

}
