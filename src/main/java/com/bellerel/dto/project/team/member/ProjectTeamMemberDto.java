/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.bellerel.dto.project.team.member;

public class ProjectTeamMemberDto {
}
