/*
 * An empty subclass that gives create requests on the light answer DTO their own type.
 */
package com.bellerel.dto.scrap.question.answer;

public class RequestCreateScrapCauseQuestionAnswerDtoLight extends ScrapCauseQuestionAnswerDtoLight {

}
