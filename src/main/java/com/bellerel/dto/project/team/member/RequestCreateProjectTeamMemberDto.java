/*
 * Adds no members, so it carries only what ProjectTeamMemberDto declares.
 */
package com.bellerel.dto.project.team.member;

public class RequestCreateProjectTeamMemberDto extends ProjectTeamMemberDto {

}
