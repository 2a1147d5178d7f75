-- Texts of the content for locale "fr" (DatabaseOpenHelper opens it as fr-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Posture de la montagne', 'Tiens-toi droit, pieds joints, et respire lentement.'),
    (2, 'Flexion avant', 'Penche-toi en avant depuis les hanches et laisse pendre la tête.'),
    (3, 'Chien tête en bas', 'Monte les hanches vers le haut et l''arrière en V inversé.'),
    (4, 'Cobra', 'Allonge-toi sur le ventre et soulève la poitrine avec les mains.'),
    (5, 'Posture de l''enfant', 'À genoux, assieds-toi sur les talons et pose le front au sol.'),
    (6, 'Posture de l''arbre', 'Tiens-toi sur une jambe, l''autre pied contre la cuisse.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Bienvenue ! Commençons.'),
    (2, 'Bon retour. Continuons.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Bravo !', NULL),
    (2, 'Share', 'Beau travail ! Partage tes progrès avec un ami.', 'Partager'),
    (3, 'Review', 'Tu aimes ta pratique ? Donne-nous ton avis.', 'Noter');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Débutant', 'Commence ici', 'Des séances douces pour apprendre les postures de base.'),
    (2, 'Flexibility', 'Souplesse', 'Étire-toi plus', 'Des séances pour les hanches, le dos et les jambes.'),
    (6, 'Ultimate', 'Ultime', 'La série complète', 'Toutes les postures en séances plus longues.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Yoga du matin', 'Réveille ton corps'),
    (5, 'Evening', 'Yoga du soir', 'Détends-toi avant de dormir');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Combien de yoga as-tu pratiqué ?'),
    (2, 'Quel est ton objectif principal ?'),
    (3, 'Quand veux-tu pratiquer ?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Je débute le yoga', 'Départ en douceur', 'Commence par des séances courtes et simples.', 'new'),
    (2, 1, 'Je pratique parfois', 'Passe au niveau suivant', 'Appuie-toi sur tes acquis.', 'some'),
    (3, 2, 'Souplesse', 'Étire-toi plus', 'Des séances pour délier les muscles.', 'flexibility'),
    (4, 2, 'Détente', 'Relâche-toi', 'Des séances calmes contre le stress.', 'relaxation'),
    (5, 3, 'Le matin', '8:00', 'Un rappel chaque matin.', 'morning'),
    (6, 3, 'Le soir', '20:00', 'Un rappel chaque soir.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'Une semaine déjà. Continue !'),
    (2, '28DAY', 'Quatre semaines de yoga. Une séance ?'),
    (3, 'NEXTDAY', 'Prêt pour tes cinq minutes du jour ?'),
    (4, 'LONG', 'Tu nous manques. Cinq minutes de yoga t''attendent.'),
    (5, 'MORNING', 'Commence la journée avec le yoga du matin.'),
    (6, 'EVENING', 'Détends-toi avec le yoga du soir.'),
    (7, 'STREAK', 'Garde ta série en vie aujourd''hui !');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'C''est trop cher'),
    (2, 'Too_difficult', 'C''est trop difficile'),
    (3, 'Too_short', 'Les séances sont trop courtes'),
    (4, 'Too_easy', 'C''est trop facile'),
    (5, 'Bugs', 'L''app a des bugs'),
    (6, 'Other', 'Une autre raison');
