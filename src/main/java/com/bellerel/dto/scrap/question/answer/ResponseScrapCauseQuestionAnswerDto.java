/*
 * Adds no members; all fields and accessors are inherited from ScrapCauseQuestionAnswerDto.
 */
package com.bellerel.dto.scrap.question.answer;

public class ResponseScrapCauseQuestionAnswerDto extends ScrapCauseQuestionAnswerDto {
}
