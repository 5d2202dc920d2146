package usecase

/** Taken by the old cart's presenter, which calls none of its members. */
class ChangeCartGoodsUseCase
